/*
 * Maps the mute toggle to the ringer mode: checked sets silent and unchecked sets normal. Every
 * change first plays the shared blink animation on the toggle.
 */
package unnamed;

import android.media.AudioManager;
import android.widget.CompoundButton;

import pelvoza.photo.lovelockscreen.Layout_Activity_Unlock;

public class RingerModeListener implements CompoundButton.OnCheckedChangeListener {

	final Layout_Activity_Unlock activity;

	public RingerModeListener(Layout_Activity_Unlock activity) {
		super();
		this.activity = activity;

	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		this.activity.muteToggle.startAnimation(this.activity.blinkAnimation);
		if (isChecked) {
			this.activity.audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
		} else {
			this.activity.audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
		}
	}
}
