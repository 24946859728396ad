package pelvoza.photo.lovelockscreen;

import android.content.Intent;
import android.os.Bundle;

import unnamed.DialogBuilder;
import unnamed.DialogHandle;
import unnamed.DialogResultListener;
import unnamed.DialogDismissListener;
import unnamed.BaseDialogActivity;

/**
 * Prompts to set the system lock type to None; 42 tags this prompt so the callbacks act only for
 * it.
 */
public class DialogForLock extends BaseDialogActivity implements DialogResultListener, DialogDismissListener {
    DialogForLock hostActivity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_for_lock);
        ((DialogHandle) DialogBuilder.a(this.hostActivity, f()).a("Set system lock to None.").b("\"Set your system lock type to None.\"").c("OK").d("CLOSE").a(42)).c();
    }

    @Override
    public void b(int i) {
    }

    @Override
    public void c(int i) {
        finish();
    }

    @Override
    public void d(int i) {
        if (i == 42) {
            // Opens the system screen for choosing a new lock type, then closes this activity.
            startActivity(new Intent("android.app.action.SET_NEW_PASSWORD"));
            finish();
        }
    }

    @Override
    public void e(int i) {
        if (i == 42) {
            finish();
        }
    }
}
