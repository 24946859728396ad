/*
 * Resets the lock screen the same way for success, dismissal and cancellation. The passcode
 * screen's first dot takes focus, bgservice makes the lock visible again, and
 * LockScreen.launchingExternal returns to false, so the three methods are interchangeable.
 */
package unnamed;

import pelvoza.photo.lovelockscreen.Layout_Activity_Passcode;
import pelvoza.photo.lovelockscreen.LockScreen;
import pelvoza.photo.lovelockscreen.bgservice;

public class TimerCallback implements LockScreenCallback {
    final LockScreen lockScreen;
    public TimerCallback(LockScreen lockScreen) {
        this.lockScreen = lockScreen;
    }

    @Override
    public void onUnlockSuccess() {
        Layout_Activity_Passcode.getInstance().dot1.requestFocus();
        bgservice.getInstance().setLockVisible(true);
        LockScreen.launchingExternal = false;
    }

    @Override
    public void onUnlockDismiss() {
        Layout_Activity_Passcode.getInstance().dot1.requestFocus();
        bgservice.getInstance().setLockVisible(true);
        LockScreen.launchingExternal = false;
    }

    @Override
    public void onUnlockCancel() {
        Layout_Activity_Passcode.getInstance().dot1.requestFocus();
        bgservice.getInstance().setLockVisible(true);
        LockScreen.launchingExternal = false;
    }
}
