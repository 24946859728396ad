package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives ACTION_CLOSE_SYSTEM_DIALOGS while the lock has handed over to another app, and tells
 * the registrar's callback how the system dialogs were closed: the home key dismisses, the recent
 * apps key cancels, anything else counts as success.
 */
public class CloseDialogReceiver extends BroadcastReceiver {
    final CloseDialogRegistrar registrar;

    public CloseDialogReceiver(CloseDialogRegistrar registrar) {
        this.registrar = registrar;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String reason = intent.getStringExtra("reason");
        if ("homekey".equals(reason)) {
            registrar.callback.onUnlockDismiss();
        } else if ("recentapps".equals(reason)) {
            registrar.callback.onUnlockCancel();
        } else {
            registrar.callback.onUnlockSuccess();
        }
    }
}
