/*
 * Maps the rotation-lock toggle to three things: the lock screen's requested orientation, the
 * system accelerometer-rotation setting, and the rotate icon in bgservice's status area.
 */
package unnamed;

import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;

import pelvoza.photo.lovelockscreen.Layout_Activity_Unlock;
import pelvoza.photo.lovelockscreen.LockScreen;
import pelvoza.photo.lovelockscreen.bgservice;

public class ScreenRotationListener implements CompoundButton.OnCheckedChangeListener {

	final Layout_Activity_Unlock activity;

	public ScreenRotationListener(Layout_Activity_Unlock activity) {
		super();
		this.activity = activity;

	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		this.activity.lockToggle.startAnimation(this.activity.blinkAnimation);
		// Checked pins the lock screen to portrait, writes 1 to ACCELEROMETER_ROTATION and shows
		// the icon. Unchecked follows the sensor, writes 0 and hides the icon.
		if (isChecked) {
			// Writing Settings.System values needs the app to hold permission to modify system
			// settings.
			LockScreen.getInstance().setRequestedOrientation(
					ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			Settings.System.putInt(Layout_Activity_Unlock.getAppContext().getContentResolver(),
					Settings.System.ACCELEROMETER_ROTATION, 1);
			bgservice.getInstance().rotateIcon.setVisibility(View.VISIBLE);
		} else {
			LockScreen.getInstance().setRequestedOrientation(
					ActivityInfo.SCREEN_ORIENTATION_SENSOR);
			Settings.System.putInt(Layout_Activity_Unlock.getAppContext().getContentResolver(),
					Settings.System.ACCELEROMETER_ROTATION, 0);
			bgservice.getInstance().rotateIcon.setVisibility(View.GONE);
		}
	}
}
