/*
 * Click handler for the exit button that shows a long toast, then finishes the start activity,
 * removes its task and ends the app's process.
 */
package unnamed;

import android.content.Intent;

import pelvoza.photo.lovelockscreen.Activity_SplashScreen;
import pelvoza.photo.lovelockscreen.Activity_start;

public class ExitDialogClickListener implements android.view.View.OnClickListener {
    public ExitDialogClickListener(Activity_start activity_start) {
		activity = activity_start;
	}

    public void onClick(android.view.View view) {
		android.widget.Toast.makeText(activity, "dailog_exit", android.widget.Toast.LENGTH_LONG).show();
		activity.finish();
		// finishAndRemoveTask exists only from API 21, hence the version check; older devices get
		// finish alone.
		if (android.os.Build.VERSION.SDK_INT >= 21)
			activity.finishAndRemoveTask();
		activity.moveTaskToBack(true);
		android.os.Process.killProcess(android.os.Process.myPid());
		java.lang.System.exit(0);
		// Targets the splash screen in a new, cleared task that is kept out of the recents list.
		android.content.Intent intent = new Intent(activity, Activity_SplashScreen.class).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK|
				android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK|android.content.Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		activity.startActivity(intent);
	}

	final Activity_start activity;
}
