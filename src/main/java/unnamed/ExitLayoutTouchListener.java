/*
 * Touch handler for the exit native ad that reads the event action and always returns false,
 * leaving touches unconsumed.
 */
package unnamed;

class ExitLayoutTouchListener implements android.view.View.OnTouchListener {
    ExitLayoutTouchListener(ExitLayoutLoadListener exitlayoutloadlistener) {
		owner = exitlayoutloadlistener;
	}

    public boolean onTouch(android.view.View view, android.view.MotionEvent motionevent) {
		motionevent.getAction();
		return false;
	}

	final ExitLayoutLoadListener owner;
}
