/*
 * Handles the previous-song button by playing a random song, just as the next button does, and
 * shows the pause icon. Nothing happens without a LockScreen instance.
 */
package unnamed;

import android.view.View;

import pelvoza.photo.lovelockscreen.Layout_Activity_Unlock;
import pelvoza.photo.lovelockscreen.LockScreen;
import pelvoza.photo.lovelockscreen.R;

public class PrevSongClickListener implements View.OnClickListener {

	final Layout_Activity_Unlock activity;

	public PrevSongClickListener(Layout_Activity_Unlock activity) {
		super();
		this.activity = activity;

	}

	public void onClick(View v) {
		if (LockScreen.getInstance() != null) {
			this.activity.playImage.setImageResource(R.drawable.ic_pause);
			LockScreen.getInstance().playRandomSong();
			// This is checked after playRandomSong, so an empty audioPaths list disables both skip
			// buttons and swaps their icons.
			if (LockScreen.audioPaths.size() == 0) {
				this.activity.nextImage.setImageResource(R.drawable.ic_song_next);
				this.activity.prevImage.setImageResource(R.drawable.ic_song_prev);
				this.activity.nextImage.setClickable(false);
				this.activity.prevImage.setClickable(false);
				this.activity.nextImage.setEnabled(false);
				this.activity.prevImage.setEnabled(false);
			}
		}
	}
}
