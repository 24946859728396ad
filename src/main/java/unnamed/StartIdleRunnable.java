/*
 * Runnable bound to the start activity whose run does nothing when executed.
 */
package unnamed;

import pelvoza.photo.lovelockscreen.Activity_start;

public class StartIdleRunnable implements Runnable {
    public StartIdleRunnable(Activity_start activity_start) {
		activity = activity_start;
	}

    public void run() {
	}

	final Activity_start activity;
}
