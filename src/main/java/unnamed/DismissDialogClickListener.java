package unnamed;

import pelvoza.photo.lovelockscreen.Activity_start;

/**
 * Click handler that closes the start activity's exitDialog, reading that field at click time
 * rather than at construction.
 */
public class DismissDialogClickListener implements android.view.View.OnClickListener {
    public DismissDialogClickListener(Activity_start activity_start) {
		activity = activity_start;
	}

    public void onClick(android.view.View view) {
		activity.exitDialog.dismiss();
	}

	final Activity_start activity;
}
