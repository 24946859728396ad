/*
 * Starts a random song on the lock screen and switches the play button to its pause icon. It does
 * nothing when no LockScreen instance exists.
 */
package unnamed;

import android.view.View;

import pelvoza.photo.lovelockscreen.Layout_Activity_Unlock;
import pelvoza.photo.lovelockscreen.LockScreen;
import pelvoza.photo.lovelockscreen.R;

public class NextSongClickListener implements View.OnClickListener {

	final Layout_Activity_Unlock activity;

	public NextSongClickListener(Layout_Activity_Unlock activity) {
		super();
		this.activity = activity;

	}

	public void onClick(View v) {
		if (LockScreen.getInstance() != null) {
			this.activity.playImage.setImageResource(R.drawable.ic_pause);
			LockScreen.getInstance().playRandomSong();
		}
	}
}
