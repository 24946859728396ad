/*
 * Handles success, dismissal and cancellation identically: the passcode screen's first dot takes
 * focus, bgservice makes the lock visible again, and LockScreen.launchingExternal is cleared. No
 * step is guarded, so an exception from any of them reaches the caller.
 */
package unnamed;

import pelvoza.photo.lovelockscreen.Layout_Activity_Passcode;
import pelvoza.photo.lovelockscreen.LockScreen;
import pelvoza.photo.lovelockscreen.bgservice;

public class PhotoCallback implements LockScreenCallback {
    final LockScreen lockScreen;
    public PhotoCallback(LockScreen lockScreen) {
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
