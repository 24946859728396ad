/*
 * Handles all three unlock outcomes the same way: the passcode screen's first dot takes focus,
 * bgservice makes the lock visible again, and LockScreen.launchingExternal is cleared.
 */
package unnamed;

import pelvoza.photo.lovelockscreen.Layout_Activity_Passcode;
import pelvoza.photo.lovelockscreen.LockScreen;
import pelvoza.photo.lovelockscreen.bgservice;

public class CalculatorCallback implements LockScreenCallback {
    final LockScreen lockScreen;
    public CalculatorCallback(LockScreen lockScreen) {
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
        // Only the cancel path guards the visibility and flag steps, and it swallows any exception
        // from them; the focus call above stays outside the guard.
        try {
            bgservice.getInstance().setLockVisible(true);
            LockScreen.launchingExternal = false;
        } catch (Exception e) {
            // ignored
        }
    }
}
