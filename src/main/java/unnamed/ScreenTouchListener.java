/*
 * Touch listener that reapplies the service's system UI flags on each touch and returns false, so
 * the touched view still receives the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import pelvoza.photo.lovelockscreen.bgservice;

public class ScreenTouchListener implements View.OnTouchListener {
    final bgservice service;

    public ScreenTouchListener(bgservice service) {
        this.service = service;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        service.applySystemUiFlags();
        return false;
    }
}
