/*
 * Captures the given layout as a bitmap and passes it to applyShape for the selected image. It
 * then stores the bitmap encoded in preferences under passKey and closes the dialog.
 */
package unnamed;

import pelvoza.photo.lovelockscreen.Activity_Set_LoveImage;

public class SaveImageClickListener implements android.view.View.OnClickListener {
    public SaveImageClickListener(Activity_Set_LoveImage activity_Set_LoveImage, android.widget.RelativeLayout relativelayout, android.app.Dialog dialog) {
        activity = activity_Set_LoveImage;
        layout = relativelayout;
        this.dialog = dialog;
    }

    public void onClick(android.view.View view) {
        android.graphics.Bitmap bitmap = Activity_Set_LoveImage.captureView(layout);
        if (bitmap != null)
            try {
                // A passKey of exactly PASS_KEY0 picks shape mode 0 and any other key picks 1. A
                // NullPointerException from applyShape is printed, and the save still goes ahead.
                if (activity.passKey.matches("PASS_KEY0"))
                    activity.applyShape(activity.selectedImage, bitmap, 0);
                else
                    activity.applyShape(activity.selectedImage, bitmap, 1);
            }
            catch (NullPointerException e) {
                e.printStackTrace();
            }
        String encoded = Activity_Set_LoveImage.encodeBitmap(bitmap);
        android.content.SharedPreferences.Editor editor = activity.prefs.edit();
        editor.putString(activity.passKey, encoded);
        // commit writes the preference synchronously, before the dialog closes.
        editor.commit();
        dialog.dismiss();
    }

    final Activity_Set_LoveImage activity;
    final android.app.Dialog dialog;
    final android.widget.RelativeLayout layout;
}
