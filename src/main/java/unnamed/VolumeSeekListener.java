/*
 * Sets the music stream volume from a seek bar only when the touch is released, so progress
 * changes during the drag do nothing.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.widget.SeekBar;

import pelvoza.photo.lovelockscreen.Layout_Activity_Unlock;

public class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {

	final Layout_Activity_Unlock activity;

	public VolumeSeekListener(Layout_Activity_Unlock activity) {
		super();
		this.activity = activity;

	}

	/**
	 * Progress is passed unchanged as the volume index, and flags 0 shows no volume panel and
	 * plays no sound.
	 */
	public void onStopTrackingTouch(SeekBar seek) {
		((AudioManager) Layout_Activity_Unlock.getAppContext().getSystemService(
				Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, seek
				.getProgress(), 0);
	}

	public void onStartTrackingTouch(SeekBar seek) {
	}

	public void onProgressChanged(SeekBar seek, int progress, boolean fromTouch) {
	}
}
