/*
 * Toggles lock-screen music between playing and paused, keeping the activity's musicPlaying flag
 * and play icon in step. It then greys out the next and previous buttons when there are no audio
 * paths.
 */
package unnamed;

import android.view.View;

import pelvoza.photo.lovelockscreen.Layout_Activity_Unlock;
import pelvoza.photo.lovelockscreen.LockScreen;
import pelvoza.photo.lovelockscreen.R;

public class PlayPauseToggleListener implements View.OnClickListener {

	final Layout_Activity_Unlock activity;

	public PlayPauseToggleListener(Layout_Activity_Unlock activity) {
		super();
		this.activity = activity;

	}

	public void onClick(View v) {
		if (LockScreen.getInstance() != null) {
			// While music plays, a press pauses and shows play; otherwise it resumes and shows
			// pause.
			if (this.activity.musicPlaying) {
				this.activity.musicPlaying = false;
				this.activity.playImage.setImageResource(R.drawable.ic_play);
				LockScreen.getInstance().pauseMusic();
			} else {
				this.activity.musicPlaying = true;
				this.activity.playImage.setImageResource(R.drawable.ic_pause);
				LockScreen.getInstance().playMusic();
			}
		}
		// This check runs even without a LockScreen instance because it reads the static
		// audioPaths. It only disables the buttons and never re-enables them.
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
