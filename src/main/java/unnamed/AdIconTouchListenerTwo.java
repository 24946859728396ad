/*
 * Touch handler for the second icon ad that reads the event action and always returns false,
 * leaving every touch unconsumed.
 */
package unnamed;

class AdIconTouchListenerTwo implements android.view.View.OnTouchListener {
    AdIconTouchListenerTwo(AdIconLoadListenerTwo adiconloadlistenertwo) {
		owner = adiconloadlistenertwo;
	}

    public boolean onTouch(android.view.View view, android.view.MotionEvent motionevent) {
		motionevent.getAction();
		return false;
	}

	final AdIconLoadListenerTwo owner;
}
