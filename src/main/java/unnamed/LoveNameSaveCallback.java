/*
 * Dialog action that saves the text of nameEdit under the LoveName preference and then shows the
 * stored value in loveNameText.
 */
package unnamed;

import pelvoza.photo.lovelockscreen.Activity_Set_LoveImage;

public class LoveNameSaveCallback implements ActionCallback {
    public LoveNameSaveCallback(Activity_Set_LoveImage activity_Set_LoveImage) {
        activity = activity_Set_LoveImage;
    }

    @Override
    public void onAction(ConfirmDialog confirmDialog, DialogButton dialogButton) {
        Activity_Set_LoveImage.savePrefFor(activity, "LoveName", activity.nameEdit.getText().toString());
        // Reads the value back from preferences instead of reusing the edit text.
        activity.loveNameText.setText(Activity_Set_LoveImage.readPrefFor(activity, "LoveName"));
    }

    final Activity_Set_LoveImage activity;
}
