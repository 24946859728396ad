/*
 * Touch handler for the first icon ad that reads the event action and always returns false,
 * leaving every touch unconsumed.
 */
package unnamed;

class AdIconTouchListener implements android.view.View.OnTouchListener {
    AdIconTouchListener(AdIconLoadListener adiconloadlistener) {
		owner = adiconloadlistener;
	}

    public boolean onTouch(android.view.View view, android.view.MotionEvent motionevent) {
		motionevent.getAction();
		return false;
	}

	final AdIconLoadListener owner;
}
