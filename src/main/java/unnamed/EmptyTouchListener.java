/*
 * Touch handler that checks for touch down but takes no action on it, and returns false so the
 * touched view still handles every event.
 */
package unnamed;

import pelvoza.photo.lovelockscreen.Activity_start;

public class EmptyTouchListener implements android.view.View.OnTouchListener {
    public EmptyTouchListener(Activity_start activity_start) {
		activity = activity_start;
	}

    public boolean onTouch(android.view.View view, android.view.MotionEvent motionevent) {
		if (motionevent.getAction()==android.view.MotionEvent.ACTION_DOWN)
		{
		}
		return false;
	}

	final Activity_start activity;
}
