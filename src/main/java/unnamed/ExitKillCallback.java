/*
 * Confirm-dialog action that finishes the start activity, removes its task and ends the process,
 * ignoring which dialog and button fired it.
 */
package unnamed;

import android.content.Intent;

import pelvoza.photo.lovelockscreen.Activity_SplashScreen;
import pelvoza.photo.lovelockscreen.Activity_start;

public class ExitKillCallback implements ActionCallback {
    public ExitKillCallback(Activity_start activity_start) {
		activity = activity_start;
	}

    @Override
    public void onAction(ConfirmDialog confirmdialog, DialogButton dialogButton) {
		activity.finish();
		// finishAndRemoveTask exists only from API 21, so older devices get finish alone.
		if (android.os.Build.VERSION.SDK_INT >= 21)
			activity.finishAndRemoveTask();
		activity.moveTaskToBack(true);
		android.os.Process.killProcess(android.os.Process.myPid());
		java.lang.System.exit(0);
		// Builds the splash intent from the app context and asks for a fresh, cleared task hidden
		// from recents.
		android.content.Intent intent = new Intent(Activity_start.getAppContext(activity), Activity_SplashScreen.class).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK|
				android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK|android.content.Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		activity.startActivity(intent);
	}

	final Activity_start activity;
}
