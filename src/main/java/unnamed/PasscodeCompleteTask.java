/*
 * Posted once all six passcode slots are filled, it asks the passcode activity to check them.
 */
package unnamed;

import android.util.Log;

class PasscodeCompleteTask implements Runnable {

	final PasscodeDigitListener listener;

	PasscodeCompleteTask(PasscodeDigitListener listener) {
		super();
		this.listener = listener;
	}

	public void run() {
		Log.w("msg", "hello");
		this.listener.activity.checkPasscode();
	}
}
