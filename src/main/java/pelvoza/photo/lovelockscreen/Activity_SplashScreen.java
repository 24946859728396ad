/*
 * Shows the splash layout at launch, then uses a Handler to hand off to SplashLaunchRunnable after
 * a delay.
 */
package pelvoza.photo.lovelockscreen;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import unnamed.SplashLaunchRunnable;

/**
 * Launcher screen: shows the splash layout, then SplashLaunchRunnable opens Activity_start.
 */
public class Activity_SplashScreen extends Activity {
	/**
	 * The delay in milliseconds (3000 = three seconds).
	 */
	private static int splashDelay = 3000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash_screen);
		// The Handler is created on the main thread here, so the runnable later runs on that
		// thread.
		new Handler().postDelayed(new SplashLaunchRunnable(this), splashDelay);
	}
}
