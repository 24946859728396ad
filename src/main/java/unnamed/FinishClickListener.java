/*
 * Click handler that finishes the Activity_SetPass instance it was built with; the clicked view is
 * ignored, so any button can use it.
 */
package unnamed;

import pelvoza.photo.lovelockscreen.Activity_SetPass;

public class FinishClickListener implements android.view.View.OnClickListener {
    public FinishClickListener(Activity_SetPass activity_SetPass) {
        activity = activity_SetPass;
    }

    public void onClick(android.view.View view) {
        activity.finish();
    }

    final Activity_SetPass activity;
}
