/*
 * Keeps the system keyguard disabled and listens for screen on and off broadcasts for as long as
 * the service lives. onCreate takes a KeyguardLock and registers a lockScreenReeiver for both
 * actions, and onDestroy unregisters it and then re-enables the keyguard.
 */
package pelvoza.photo.lovelockscreen;

import android.app.KeyguardManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import receiver.lockScreenReeiver;

public class MyService extends Service {

	IntentFilter screenFilter;
	private static Context appContext = null;
	private LayoutInflater inflater = null;
	private View view = null;
	private BroadcastReceiver screenReceiver = null;
	private WindowManager windowManager = null;
	private static MyService instance;
	private KeyguardManager.KeyguardLock keyguardLock;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Log.e("Myservice", "started");
		instance = this;
		KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
		keyguardLock = keyguardManager.newKeyguardLock("keyguard");
		// The system keyguard stays off while this KeyguardLock holds it, until onDestroy.
		keyguardLock.disableKeyguard();
		registerScreenReceiver();
	}

	public void unregisterScreenReceiver() {
		try {
			Log.e("unregister", "ACTION_SCREEN_ON_OFF");
			// Unregistering needs the receiver registered in onCreate; only a NullPointerException
			// is caught here.
			this.unregisterReceiver(screenReceiver);

		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		if (screenReceiver == null) {

			Log.e("done", "unregistered Receiver!");
		}
	}

	public void registerScreenReceiver() {
		Log.e("register", "ACTION_SCREEN_ON_OFF");
		screenFilter = new IntentFilter("android.intent.action.SCREEN_OFF");
		screenFilter.addAction("android.intent.action.SCREEN_ON");
		screenReceiver = new lockScreenReeiver();
		this.registerReceiver(screenReceiver, screenFilter);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		super.onStart(intent, startId);
		// START_STICKY asks the system to recreate the service after it is killed, which runs
		// onCreate again and so disables the keyguard again.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {

		Log.e("Myservice", "stopped");
		unregisterScreenReceiver();
		// Releases the keyguard lock taken in onCreate so the system lock returns.
		keyguardLock.reenableKeyguard();
		super.onDestroy();
	}
}
