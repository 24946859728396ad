/*
 * Logs which part of an ad was pressed on touch down, telling the parts apart by view id, and
 * never consumes the touch.
 */
package unnamed;

import pelvoza.photo.lovelockscreen.Activity_start;
import pelvoza.photo.lovelockscreen.R;

public class AdTouchListener implements android.view.View.OnTouchListener {
    public AdTouchListener(Activity_start activity_start) {
		activity = activity_start;
	}

    public boolean onTouch(android.view.View view, android.view.MotionEvent motionevent) {
		if (motionevent.getAction()==android.view.MotionEvent.ACTION_DOWN) {
			switch (view.getId()) {
			// Presses on the cancel view are neither logged nor handled.
			case R.id.cancel:
				break;
			case R.id.exit:
				android.util.Log.d(Activity_start.TAG, "Call to action button clicked");
				break;
			default:
				android.util.Log.d(Activity_start.TAG, "Other ad component clicked");
				break;
			}
		}
		// Returning false lets the touched view go on to handle the event itself.
		return false;
	}

	final Activity_start activity;
}
