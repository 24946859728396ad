package unnamed;

import pelvoza.photo.lovelockscreen.Activity_SetPass;

public class DeleteClickListener implements android.view.View.OnClickListener {
    public DeleteClickListener(Activity_SetPass activity_SetPass) {
        activity = activity_SetPass;
    }

    /**
     * Steps back one dot; at the first dot the screen closes.
     */
    public void onClick(android.view.View view) {
        Activity_SetPass.deleteDigit(activity);
    }

    final Activity_SetPass activity;
}
