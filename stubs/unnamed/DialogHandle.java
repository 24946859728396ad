// Stand-in for the dialog library's dialog: c() shows it; positive calls d(code), negative c(code)
// and cancel e(code) on the host activity when it implements the listeners.
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

public class DialogHandle {
    private final DialogBuilder builder;
    private final int requestCode;

    DialogHandle(DialogBuilder builder, int requestCode) {
        this.builder = builder;
        this.requestCode = requestCode;
    }

    public void c() {
        final Object host = builder.host;
        new AlertDialog.Builder(builder.host)
                .setTitle(builder.title)
                .setMessage(builder.message)
                .setPositiveButton(builder.positive, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (host instanceof DialogResultListener)
                            ((DialogResultListener) host).d(requestCode);
                    }
                })
                .setNegativeButton(builder.negative, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (host instanceof DialogResultListener)
                            ((DialogResultListener) host).c(requestCode);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                        if (host instanceof DialogDismissListener)
                            ((DialogDismissListener) host).e(requestCode);
                    }
                })
                .show();
    }
}
