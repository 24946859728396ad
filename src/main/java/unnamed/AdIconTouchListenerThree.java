/*
 * Touch handler for the third icon ad that reads the event action and always returns false, so no
 * touch is ever consumed.
 */
package unnamed;

class AdIconTouchListenerThree implements android.view.View.OnTouchListener {
    AdIconTouchListenerThree(AdIconLoadListenerThree adiconloadlistenerthree) {
		owner = adiconloadlistenerthree;
	}

    public boolean onTouch(android.view.View view, android.view.MotionEvent motionevent) {
		motionevent.getAction();
		return false;
	}

	final AdIconLoadListenerThree owner;
}
