/*
 * Uses the camera flash as a torch, driven by a checkable switch on the unlock screen. Checking
 * opens the camera, sets torch flash mode and starts a preview. Unchecking sets the flash off,
 * stops the preview, releases the camera and clears the reference stored through setCamera, so the
 * next check can open it again. An exception in either path shows a "Flash not support" toast
 * instead of propagating.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Build;
import android.util.Log;
import android.widget.CompoundButton;
import android.widget.Toast;

import pelvoza.photo.lovelockscreen.Layout_Activity_Unlock;

import java.io.IOException;

public class TorchCheckListener implements CompoundButton.OnCheckedChangeListener {
    final Layout_Activity_Unlock unlockActivity;
    public TorchCheckListener(Layout_Activity_Unlock unlockActivity) {
        this.unlockActivity = unlockActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The switch blinks on every change, before the camera is touched.
        unlockActivity.flashToggle.startAnimation(unlockActivity.blinkAnimation);
        if(isChecked) {
            Log.i("info", "torch is turn off!");
            try {
                // The two branches differ only in that, from API 20, a new SurfaceTexture is set
                // as the preview target before startPreview.
                if(Build.VERSION.SDK_INT < 20) {
                    Layout_Activity_Unlock.setCamera(unlockActivity, Camera.open());
                    Camera.Parameters p = Layout_Activity_Unlock.getCamera(unlockActivity).getParameters();
                    p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    Layout_Activity_Unlock.getCamera(unlockActivity).setParameters(p);
                    Layout_Activity_Unlock.getCamera(unlockActivity).startPreview();
                } else{
                    Layout_Activity_Unlock.setCamera(unlockActivity, Camera.open());
                    Camera.Parameters p = Layout_Activity_Unlock.getCamera(unlockActivity).getParameters();
                    p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    Layout_Activity_Unlock.getCamera(unlockActivity).setParameters(p);
                    try {
                        Layout_Activity_Unlock.getCamera(unlockActivity).setPreviewTexture(new SurfaceTexture(0));
                    } catch (IOException e) {
                        // ignored, the preview is started anyway
                    }
                    Layout_Activity_Unlock.getCamera(unlockActivity).startPreview();
                }
            } catch (Exception e) {
                Toast.makeText(Layout_Activity_Unlock.getAppContext().getApplicationContext(), "Flash not support", Toast.LENGTH_LONG).show();
            }
        } else{
            try {
                // Turning off uses the camera the on path stored; once that reference has been
                // cleared to null, this call throws and lands in the catch below.
                Camera.Parameters p = Layout_Activity_Unlock.getCamera(unlockActivity).getParameters();
                p.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                Layout_Activity_Unlock.getCamera(unlockActivity).setParameters(p);
                Layout_Activity_Unlock.getCamera(unlockActivity).stopPreview();
                // The camera is released before the reference is cleared, so it is free for the
                // next Camera.open.
                Layout_Activity_Unlock.getCamera(unlockActivity).release();
                Layout_Activity_Unlock.setCamera(unlockActivity,null);
            } catch (Exception e) {
                Toast.makeText(Layout_Activity_Unlock.getAppContext().getApplicationContext(), "Flash not support", Toast.LENGTH_LONG).show();
            }
        }
    }
}
