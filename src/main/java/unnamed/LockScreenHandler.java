package unnamed;

import android.os.Handler;
import android.os.Message;

import pelvoza.photo.lovelockscreen.LockScreen;

/**
 * Calls clearResources once on construction and again for every message, whatever the message
 * contains.
 */
public class LockScreenHandler extends Handler {
    final LockScreen lockScreen;
    public LockScreenHandler(LockScreen lockScreen) {
        this.lockScreen = lockScreen;
        LockScreen.clearResources(lockScreen);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        LockScreen.clearResources(lockScreen);
    }
}
