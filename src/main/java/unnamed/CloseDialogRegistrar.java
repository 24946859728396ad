/*
 * Holds a context and a callback, and registers a CloseDialogReceiver with that context for the
 * close-system-dialogs broadcast.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class CloseDialogRegistrar
{
    LockScreenCallback callback;
    private IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    private CloseDialogReceiver receiver;
    private Context context;

    public CloseDialogRegistrar(Context context)
    {
        this.context=context;
    }

    /**
     * The receiver is created here, so register does nothing until setCallback has run, and each
     * call replaces the receiver with a new one.
     */
    public void setCallback(LockScreenCallback callback) {
        this.callback = callback;
        this.receiver = new CloseDialogReceiver(this);
    }

    public void register()
    {
        if (receiver != null) {
            context.registerReceiver(receiver,filter);
        }
    }
}
