/*
 * Opens the start screen and then finishes the splash screen, so pressing back does not return to
 * the splash.
 */
package unnamed;

import android.content.Intent;

import pelvoza.photo.lovelockscreen.Activity_SplashScreen;
import pelvoza.photo.lovelockscreen.Activity_start;

public class SplashLaunchRunnable implements Runnable {
    public SplashLaunchRunnable(Activity_SplashScreen activity_SplashScreen) {
        splashScreen = activity_SplashScreen;
    }

    public void run() {
        android.content.Intent intent = new Intent(splashScreen, Activity_start.class);
        splashScreen.startActivity(intent);
        splashScreen.finish();
    }

    final Activity_SplashScreen splashScreen;
}
