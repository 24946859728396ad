package unnamed;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;

import pelvoza.photo.lovelockscreen.Layout_Activity_Passcode;

public class PasscodeBackListener implements View.OnClickListener {

	final Layout_Activity_Passcode activity;

	public PasscodeBackListener(Layout_Activity_Passcode activity) {
		super();
		this.activity = activity;

	}

	public void onClick(View v) {
		// Vibrates for 50 ms only when "Vibration" is "Yes", ignoring case, then hands off to
		// goBack.
		if (Layout_Activity_Passcode.getPreference(this.activity, "Vibration").equalsIgnoreCase(
				"Yes")) {
			((Vibrator) Layout_Activity_Passcode.getAppContext().getSystemService(
					Context.VIBRATOR_SERVICE)).vibrate(50);
		}
		Layout_Activity_Passcode.goBack(this.activity);
	}

}
