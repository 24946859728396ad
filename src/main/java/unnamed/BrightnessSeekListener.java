/*
 * Drives screen brightness from a seek bar on the unlock screen. While the thumb is held, both
 * brightness icons switch to white versions. Each progress change forces manual brightness mode,
 * and above 10 it also applies the level to the lock screen window and to the system setting.
 */
package unnamed;

import android.provider.Settings;
import android.util.Log;
import android.view.WindowManager;
import android.widget.SeekBar;

import pelvoza.photo.lovelockscreen.Layout_Activity_Unlock;
import pelvoza.photo.lovelockscreen.LockScreen;
import pelvoza.photo.lovelockscreen.R;

public class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {

    final Layout_Activity_Unlock activity;

    public BrightnessSeekListener(Layout_Activity_Unlock activity) {
        this.activity = activity;
    }

    public void onStopTrackingTouch(SeekBar seek) {
        this.activity.brightnessLowImage.setImageResource(R.drawable.ic_brightness_sub);
        this.activity.brightnessHighImage.setImageResource(R.drawable.brighness);
    }

    public void onStartTrackingTouch(SeekBar seek) {
        this.activity.brightnessLowImage.setImageResource(R.drawable.ic_brightness_sub_white);
        this.activity.brightnessHighImage.setImageResource(R.drawable.brighness_white);
    }

    public void onProgressChanged(SeekBar seek, int progress, boolean fromTouch) {
        Log.i("Seekval", "" + progress);
        Settings.System.putInt(Layout_Activity_Unlock.getAppContext().getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        // Progress of 10 or below still switches to manual mode but leaves brightness unchanged.
        // For example, progress 50 gives a ratio of 0.5, a window brightness of 0.5 and a system
        // brightness of (int)(0.5 * 255) = 127.
        if (progress > 10) {
            this.activity.brightnessRatio = ((float) progress) / 100.0f;
            // The lock screen's window gets the same ratio, which overrides the system value for
            // that window.
            WindowManager.LayoutParams lp = LockScreen.getInstance().getWindow().getAttributes();
            lp.screenBrightness = this.activity.brightnessRatio;
            LockScreen.getInstance().getWindow().setAttributes(lp);
            Settings.System.putInt(Layout_Activity_Unlock.getAppContext().getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS,
                    (int) (this.activity.brightnessRatio * 255.0f));
        }
    }
}
