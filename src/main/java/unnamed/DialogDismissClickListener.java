/*
 * Click handler that closes the ConfirmDialog passed to its constructor, no matter which view was
 * clicked, so each instance serves one dialog.
 */
package unnamed;

import pelvoza.photo.lovelockscreen.Activity_start;

public class DialogDismissClickListener implements android.view.View.OnClickListener {
    public DialogDismissClickListener(Activity_start activity_start, ConfirmDialog confirmDialog) {
		activity = activity_start;
		dialog = confirmDialog;
	}

    public void onClick(android.view.View view) {
		dialog.dismiss();
	}

	final Activity_start activity;
	final ConfirmDialog dialog;
}
