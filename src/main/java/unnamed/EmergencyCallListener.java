/*
 * Opens the emergency dialer from the passcode screen and gives a 50 ms vibration when the
 * "Vibration" preference equals "Yes", ignoring case.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;

import pelvoza.photo.lovelockscreen.Layout_Activity_Passcode;

public class EmergencyCallListener implements View.OnClickListener {

	final Layout_Activity_Passcode activity;

	public EmergencyCallListener(Layout_Activity_Passcode activity) {
		super();
		this.activity = activity;

	}

	public void onClick(View v) {
		Intent setIntent = new Intent("com.android.phone.EmergencyDialer.DIAL");
		// NEW_TASK is set because the launch goes through getAppContext rather than the activity,
		// and the dialer is kept out of recents.
		setIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		Layout_Activity_Passcode.getAppContext().startActivity(setIntent);
		if (Layout_Activity_Passcode.getPreference(this.activity, "Vibration").equalsIgnoreCase(
				"Yes")) {
			((Vibrator) Layout_Activity_Passcode.getAppContext().getSystemService(
					Context.VIBRATOR_SERVICE)).vibrate(50);
		}
	}
}
