/*
 * Click handler on the unlock screen that forwards to the photo capture of the current LockScreen.
 */
package unnamed;

import android.view.View;

import pelvoza.photo.lovelockscreen.Layout_Activity_Unlock;
import pelvoza.photo.lovelockscreen.LockScreen;

public class CameraClickListener implements View.OnClickListener {

	final Layout_Activity_Unlock activity;

	public CameraClickListener(Layout_Activity_Unlock activity) {
		super();
		this.activity = activity;

	}

	public void onClick(View v) {
		// Calls LockScreen.takePhoto. Nothing happens when no LockScreen instance exists.
		if (LockScreen.getInstance() != null) {
			// The instance is looked up at tap time, not stored, so this follows the current
			// LockScreen.
			LockScreen.getInstance().takePhoto();
		}
	}
}
