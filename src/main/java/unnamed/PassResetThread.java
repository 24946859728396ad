package unnamed;

import pelvoza.photo.lovelockscreen.Activity_SetPass;
import pelvoza.photo.lovelockscreen.R;

public class PassResetThread extends java.lang.Thread {
    public PassResetThread(Activity_SetPass activity_SetPass) {
        super();
        activity = activity_SetPass;
    }

    /**
     * Runs shakeAndVibrate first, then empties all six digit slots and shows every dot as open, so
     * entry restarts at the first dot. This touches views, so it must run on the UI thread.
     */
    public void run() {
        Activity_SetPass.shakeAndVibrate(activity);
        activity.digit1 = "";
        activity.digit2 = "";
        activity.digit3 = "";
        activity.digit4 = "";
        activity.digit5 = "";
        activity.digit6 = "";
        activity.dot1Image.setImageResource(R.drawable.open_dot);
        activity.dot2Image.setImageResource(R.drawable.open_dot);
        activity.dot3Image.setImageResource(R.drawable.open_dot);
        activity.dot4Image.setImageResource(R.drawable.open_dot);
        activity.dot5Image.setImageResource(R.drawable.open_dot);
        activity.dot6Image.setImageResource(R.drawable.open_dot);
        activity.dot1Image.requestFocus();
    }

    final Activity_SetPass activity;
}
