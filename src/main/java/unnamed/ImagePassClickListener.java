/*
 * Click handler that forwards the clicked view's id to imgPass, so one instance can serve several
 * views that imgPass tells apart by id.
 */
package unnamed;

import pelvoza.photo.lovelockscreen.Activity_Set_LoveImage;

public class ImagePassClickListener implements android.view.View.OnClickListener {
    public ImagePassClickListener(Activity_Set_LoveImage activity_Set_LoveImage) {
        activity = activity_Set_LoveImage;
    }

    public void onClick(android.view.View view) {
        activity.imgPass(view.getId());
    }

    final Activity_Set_LoveImage activity;
}
