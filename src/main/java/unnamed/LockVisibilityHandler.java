/*
 * Handler that passes the boolean under "message" in each message's data to
 * bgservice.setLockVisibleFor, with a missing key giving false. Its service field must be set
 * before messages arrive.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import pelvoza.photo.lovelockscreen.bgservice;

public class LockVisibilityHandler extends Handler {
    bgservice service;

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        bgservice.setLockVisibleFor(service, message.getData().getBoolean("message"));
    }
}
