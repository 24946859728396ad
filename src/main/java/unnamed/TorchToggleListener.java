/*
 * Click-driven counterpart of the switch torch, with torchOn choosing the direction. Turning off
 * reads the stored camera's parameters, sets the flash off, stops the preview, then releases and
 * clears the camera. Turning on opens the camera, sets torch mode and starts the preview; only
 * after that does it set torchOn and the highlighted header. Parameters pass through the
 * activity's cameraParameters field, and the camera reference is kept with setCamera and
 * getCamera.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import pelvoza.photo.lovelockscreen.Layout_Activity_Unlock;
import pelvoza.photo.lovelockscreen.R;

import java.io.IOException;

/**
 * Click handler that switches the camera flash torch on or off and recolors the mobile data header
 * to match; torchOn records whether the torch is on.
 */
public class TorchToggleListener implements View.OnClickListener {
    final Layout_Activity_Unlock unlockActivity;
    public TorchToggleListener(Layout_Activity_Unlock unlockActivity) {
        this.unlockActivity = unlockActivity;
    }

    @Override
    public void onClick(View v) {
        // The branch is chosen by torchOn alone; the camera's real state is never queried.
        if(unlockActivity.torchOn) { // Turn Flash light off
            Log.i("info", "torch is turn off!");
            try {
                unlockActivity.cameraParameters = Layout_Activity_Unlock.getCamera(unlockActivity).getParameters();
                unlockActivity.cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                Layout_Activity_Unlock.getCamera(unlockActivity).setParameters(unlockActivity.cameraParameters);
                Layout_Activity_Unlock.getCamera(unlockActivity).stopPreview();
                Layout_Activity_Unlock.getCamera(unlockActivity).release();
                Layout_Activity_Unlock.setCamera(unlockActivity, null);
            } catch (Exception e) {
                Toast.makeText(Layout_Activity_Unlock.getAppContext().getApplicationContext(), "Flash not support", Toast.LENGTH_LONG).show();
            }
            // The header and torchOn are reset even if the off steps failed, so the next click
            // always tries to turn the torch on.
            unlockActivity.mobileDataLayout.setBackgroundResource(R.drawable.header_bg2);
            unlockActivity.torchOn = false;
        } else { // Or turn Flash light on
            Log.i("info", "torch is turn off!");
            try {
                // From API 20, a new SurfaceTexture is also attached as the preview target before
                // startPreview; otherwise the branches match.
                if (Build.VERSION.SDK_INT < 20) {
                    Layout_Activity_Unlock.setCamera(unlockActivity, Camera.open());
                    unlockActivity.cameraParameters = Layout_Activity_Unlock.getCamera(unlockActivity).getParameters();
                    unlockActivity.cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    Layout_Activity_Unlock.getCamera(unlockActivity).setParameters(unlockActivity.cameraParameters);
                    Layout_Activity_Unlock.getCamera(unlockActivity).startPreview();
                    // torchOn and the header change only after startPreview returns, so any
                    // failure before that leaves both showing off.
                    unlockActivity.torchOn = true;
                    unlockActivity.mobileDataLayout.setBackgroundResource(R.drawable.header_bg3);
                } else {
                    Layout_Activity_Unlock.setCamera(unlockActivity, Camera.open());
                    unlockActivity.cameraParameters = Layout_Activity_Unlock.getCamera(unlockActivity).getParameters();
                    unlockActivity.cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    Layout_Activity_Unlock.getCamera(unlockActivity).setParameters(unlockActivity.cameraParameters);
                    try {
                        Layout_Activity_Unlock.getCamera(unlockActivity).setPreviewTexture(new SurfaceTexture(0));
                    } catch (IOException e) {
                        // ignored, the preview is started anyway
                    }
                    Layout_Activity_Unlock.getCamera(unlockActivity).startPreview();
                    unlockActivity.torchOn = true;
                    unlockActivity.mobileDataLayout.setBackgroundResource(R.drawable.header_bg3);
                }
            } catch (Exception e) {
                // A camera opened before the failure is released, so the next click can open it.
                if (Layout_Activity_Unlock.getCamera(unlockActivity) != null) {
                    Layout_Activity_Unlock.getCamera(unlockActivity).release();
                    Layout_Activity_Unlock.setCamera(unlockActivity, null);
                }
                Toast.makeText(Layout_Activity_Unlock.getAppContext().getApplicationContext(), "Flash not support", Toast.LENGTH_LONG).show();
            }
        }
    }
}
