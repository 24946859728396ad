package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

import pelvoza.photo.lovelockscreen.Activity_Set_LoveImage;

/**
 * The Gallery/Camera chooser of a love photo slot: item 0 picks an image (request 1), item 1
 * starts the camera (request 2).
 */
public class ImageSourceClickListener implements DialogInterface.OnClickListener {
    public ImageSourceClickListener(Activity_Set_LoveImage activity_Set_LoveImage) {
        activity = activity_Set_LoveImage;
    }

    public void onClick(DialogInterface dialog, int item) {
        if (item == 0) {
            activity.startActivityForResult(new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
        } else if (item == 1) {
            Activity_Set_LoveImage.startImageCaptureFor(activity, 2);
        }
    }

    final Activity_Set_LoveImage activity;
}
