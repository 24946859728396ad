// Stand-in for the dialog library's dialog: show() shows it; its buttons and cancel call the host
// activity's listener methods with the request code when the host implements the listeners.
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * No neutral button is added, so onNeutralButtonClicked is never called from this stub, although
 * the listener declares it.
 */
public class DialogHandle {
    private final DialogBuilder builder;
    private final int requestCode;

    DialogHandle(DialogBuilder builder, int requestCode) {
        this.builder = builder;
        this.requestCode = requestCode;
    }

    public void show() {
        final Object host = builder.host;
        new AlertDialog.Builder(builder.host)
                .setTitle(builder.title)
                .setMessage(builder.message)
                .setPositiveButton(builder.positive, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (host instanceof DialogResultListener)
                            ((DialogResultListener) host).onPositiveButtonClicked(requestCode);
                    }
                })
                .setNegativeButton(builder.negative, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (host instanceof DialogResultListener)
                            ((DialogResultListener) host).onNegativeButtonClicked(requestCode);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                        if (host instanceof DialogDismissListener)
                            ((DialogDismissListener) host).onCancelled(requestCode);
                    }
                })
                .show();
    }
}
