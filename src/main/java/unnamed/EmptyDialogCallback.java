package unnamed;

import pelvoza.photo.lovelockscreen.Activity_Set_LoveImage;

public class EmptyDialogCallback implements OnTouchImageViewListener {
    public EmptyDialogCallback(Activity_Set_LoveImage activity_Set_LoveImage) {
        activity = activity_Set_LoveImage;
    }

    /**
     * No-op: moving the crop image changes no stored value or view.
     */
    @Override
    public void onMove() {
    }

    final Activity_Set_LoveImage activity;
}
