package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pelvoza.photo.lovelockscreen.LockScreen;

/**
 * MyService's screen receiver: when the screen goes off, the lock screen opens in a new task, so
 * it is there when the screen comes back on.
 */
public class lockScreenReeiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
			Intent lock = new Intent(context, LockScreen.class);
			lock.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(lock);
		}
	}
}
