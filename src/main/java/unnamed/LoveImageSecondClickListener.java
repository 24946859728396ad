/*
 * Click handler that calls imgPass with the fixed id img1 whatever view was clicked, letting any
 * view act as the img1 trigger.
 */
package unnamed;

import pelvoza.photo.lovelockscreen.Activity_Set_LoveImage;
import pelvoza.photo.lovelockscreen.R;

public class LoveImageSecondClickListener implements android.view.View.OnClickListener {
    public LoveImageSecondClickListener(Activity_Set_LoveImage activity_Set_LoveImage) {
        activity = activity_Set_LoveImage;
    }

    public void onClick(android.view.View view) {
        activity.imgPass(R.id.img1);
    }

    final Activity_Set_LoveImage activity;
}
