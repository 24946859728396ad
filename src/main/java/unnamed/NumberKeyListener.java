/*
 * Turns a press on one of the ten number keys into a digit and writes it into the slot of
 * whichever passcode dot has focus on Activity_SetPass. It then moves focus one dot to the right.
 * Focus on the dots is the only cursor: onClick reads it, setDigit writes the matching digitN
 * field, and requestFocus on the next dot advances it. Entry therefore depends on exactly one dot
 * holding focus. After the sixth slot, onPasscodeEntered is posted to run 300 ms later rather than
 * called at once.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import pelvoza.photo.lovelockscreen.Activity_SetPass;
import pelvoza.photo.lovelockscreen.R;

/**
 * The ten keys of the set-passcode screen. As on the lock's keypad, the focused dot decides which
 * digit slot a press fills; the sixth digit hands the code to onPasscodeEntered.
 */
public class NumberKeyListener implements View.OnClickListener {
    /**
     * A key's index in this array is the digit it stands for, so lout_num7 at index 7 yields "7".
     */
    private static final int[] KEYS = { R.id.lout_num0, R.id.lout_num1, R.id.lout_num2,
            R.id.lout_num3, R.id.lout_num4, R.id.lout_num5, R.id.lout_num6, R.id.lout_num7,
            R.id.lout_num8, R.id.lout_num9 };

    final Activity_SetPass activity;

    public NumberKeyListener(Activity_SetPass activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // Stays "-1" when the clicked view is none of the ten keys, and that string is then stored
        // in the slot like any digit.
        String digit = "-1";
        for (int i = 0; i < KEYS.length; i++) {
            if (v.getId() == KEYS[i])
                digit = String.valueOf(i);
        }
        ImageView[] dots = { activity.dot1Image, activity.dot2Image, activity.dot3Image,
                activity.dot4Image, activity.dot5Image, activity.dot6Image };
        for (int i = 0; i < dots.length; i++) {
            // The break means only the first focused dot takes the press; if no dot has focus the
            // press changes nothing.
            if (dots[i].hasFocus()) {
                setDigit(i, digit);
                if (i == 0)
                    activity.deleteButton.setText("Delete");
                dots[i].startAnimation(AnimationUtils.loadAnimation(activity, R.anim.imgviewblink));
                dots[i].setImageResource(R.drawable.feel_dot);
                if (i < dots.length - 1) {
                    dots[i + 1].requestFocus();
                    // The next slot is emptied as focus moves onto it, so a digit left there from
                    // an earlier entry cannot survive into this one.
                    setDigit(i + 1, "");
                } else {
                    // The check runs after the sixth dot has been shown filled, as on the lock.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            activity.onPasscodeEntered();
                        }
                    }, 300);
                }
                break;
            }
        }
    }

    /**
     * Each slot is a separate String field on the activity; an index outside 0 to 5 matches no
     * case and writes nothing.
     */
    private void setDigit(int index, String value) {
        switch (index) {
            case 0: activity.digit1 = value; break;
            case 1: activity.digit2 = value; break;
            case 2: activity.digit3 = value; break;
            case 3: activity.digit4 = value; break;
            case 4: activity.digit5 = value; break;
            case 5: activity.digit6 = value; break;
        }
    }
}
