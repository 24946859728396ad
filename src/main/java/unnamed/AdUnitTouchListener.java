/*
 * Touch handler for the main native ad that reads the event action and always returns false, so
 * touches stay unconsumed.
 */
package unnamed;

class AdUnitTouchListener implements android.view.View.OnTouchListener {
    AdUnitTouchListener(AdUnitLoadListener adunitloadlistener) {
		owner = adunitloadlistener;
	}

    public boolean onTouch(android.view.View view, android.view.MotionEvent motionevent) {
		motionevent.getAction();
		return false;
	}

	final AdUnitLoadListener owner;
}
