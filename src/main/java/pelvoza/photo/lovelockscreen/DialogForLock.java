/*
 * Shows one dialog, request code 42, asking the user to set the system lock type to None. OK opens
 * the system screen for choosing a new password or lock type via the SET_NEW_PASSWORD action and
 * closes this activity; CLOSE or cancelling just closes it. Callbacks with any other request code
 * are ignored, and the neutral button does nothing.
 */
package pelvoza.photo.lovelockscreen;

import android.content.Intent;
import android.os.Bundle;

import unnamed.DialogBuilder;
import unnamed.DialogResultListener;
import unnamed.DialogDismissListener;
import unnamed.BaseDialogActivity;

public class DialogForLock extends BaseDialogActivity implements DialogResultListener, DialogDismissListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_for_lock);
        DialogBuilder.createBuilder(this, getDialogHost()).setTitle("Set system lock to None.").setMessage("\"Set your system lock type to None.\"").setPositiveButtonText("OK").setNegativeButtonText("CLOSE").create(42).show();
    }

    @Override
    public void onNeutralButtonClicked(int requestCode) {
    }

    @Override
    public void onNegativeButtonClicked(int requestCode) {
        finish();
    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
        if (requestCode == 42) {
            startActivity(new Intent("android.app.action.SET_NEW_PASSWORD"));
            finish();
        }
    }

    @Override
    public void onCancelled(int requestCode) {
        if (requestCode == 42) {
            finish();
        }
    }
}
