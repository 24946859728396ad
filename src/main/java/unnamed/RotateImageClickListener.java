/*
 * Rotates the activity's crop bitmap a quarter turn clockwise on each click and shows the result
 * in the given TouchImageView.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import pelvoza.photo.lovelockscreen.Activity_Set_LoveImage;
import pelvoza.photo.lovelockscreen.TouchImageView;

public class RotateImageClickListener implements android.view.View.OnClickListener {
    public RotateImageClickListener(Activity_Set_LoveImage activity_Set_LoveImage, TouchImageView touchimageview) {
        activity = activity_Set_LoveImage;
        view = touchimageview;
    }

    public void onClick(android.view.View v) {
        android.graphics.Matrix matrix = new Matrix();
        matrix.postRotate(90F);
        // The rotation swaps width and height, so 400x300 becomes 300x400. cropBitmap is replaced,
        // so the next click turns the new bitmap again.
        activity.cropBitmap = Bitmap.createBitmap(activity.cropBitmap, 0, 0, activity.cropBitmap.getWidth(), activity.cropBitmap.getHeight(), matrix, true);
        view.setImageBitmap(activity.cropBitmap);
    }

    final Activity_Set_LoveImage activity;
    final TouchImageView view;
}
