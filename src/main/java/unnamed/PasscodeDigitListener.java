/*
 * Handles taps on the ten digit pads of the passcode screen by filling six digit slots in order.
 * Focus on dot1 through dot6 marks the slot to fill. A tap stores the digit, blinks and fills that
 * dot, moves focus on and blanks the following slot. Once every slot holds text,
 * PasscodeCompleteTask is posted to run checkPasscode 300 ms later.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import pelvoza.photo.lovelockscreen.Layout_Activity_Passcode;
import pelvoza.photo.lovelockscreen.R;

public class PasscodeDigitListener implements View.OnClickListener {

	final Layout_Activity_Passcode activity;

	public PasscodeDigitListener(Layout_Activity_Passcode activity) {

		super();
		this.activity = activity;

	}

	public void onClick(View v) {
		// A view id outside the ten pads leaves -1, which is stored as the text "-1" and still
		// counts as a filled slot.
		int digit = -1;
		String digitValue;
		switch (v.getId()) {
		case R.id.lout_num0:
			digit = 0;
			break;
		case R.id.lout_num1:
			digit = 1;
			break;
		case R.id.lout_num2:
			digit = 2;
			break;
		case R.id.lout_num3:
			digit = 3;
			break;
		case R.id.lout_num4:
			digit = 4;
			break;
		case R.id.lout_num5:
			digit = 5;
			break;
		case R.id.lout_num6:
			digit = 6;
			break;
		case R.id.lout_num7:
			digit = 7;
			break;
		case R.id.lout_num8:
			digit = 8;
			break;
		case R.id.lout_num9:
			digit = 9;
			break;
		}
		digitValue = String.valueOf(digit);
		// Only the first dot that has focus is filled. If none has focus, no slot changes, but the
		// completion check still runs.
		if (this.activity.dot1.hasFocus()) {
			this.activity.digit1 = digitValue;
			Animation dotBlink = AnimationUtils.loadAnimation(
					Layout_Activity_Passcode.getAppContext(), R.anim.imgviewblink);
			// The delete control is relabelled only when the first digit goes in.
			this.activity.deleteLabel.setText("Delete");
			this.activity.dot1.startAnimation(dotBlink);
			this.activity.dot1.setImageResource(R.drawable.feel_dot);
			this.activity.dot2.requestFocus();
			// Blanking the next slot means digits left over from an earlier try cannot satisfy the
			// completion check until they are entered again.
			this.activity.digit2 = "";
		} else if (this.activity.dot2.hasFocus()) {
			this.activity.digit2 = digitValue;
			Animation dotBlink = AnimationUtils.loadAnimation(
					Layout_Activity_Passcode.getAppContext(), R.anim.imgviewblink);
			this.activity.dot2.startAnimation(dotBlink);
			this.activity.dot2.setImageResource(R.drawable.feel_dot);
			this.activity.dot3.requestFocus();
			this.activity.digit3 = "";
		} else if (this.activity.dot3.hasFocus()) {
			this.activity.digit3 = digitValue;
			Animation dotBlink = AnimationUtils.loadAnimation(
					Layout_Activity_Passcode.getAppContext(), R.anim.imgviewblink);
			this.activity.dot3.startAnimation(dotBlink);
			this.activity.dot3.setImageResource(R.drawable.feel_dot);
			this.activity.dot4.requestFocus();
			this.activity.digit4 = "";
		} else if (this.activity.dot4.hasFocus()) {
			this.activity.digit4 = digitValue;
			Animation dotBlink = AnimationUtils.loadAnimation(
					Layout_Activity_Passcode.getAppContext(), R.anim.imgviewblink);
			this.activity.dot4.startAnimation(dotBlink);
			this.activity.dot4.setImageResource(R.drawable.feel_dot);
			this.activity.dot5.requestFocus();
			this.activity.digit5 = "";
		} else if (this.activity.dot5.hasFocus()) {
			this.activity.digit5 = digitValue;
			Animation dotBlink = AnimationUtils.loadAnimation(
					Layout_Activity_Passcode.getAppContext().getApplicationContext(),
					R.anim.imgviewblink);
			this.activity.dot5.startAnimation(dotBlink);
			this.activity.dot5.setImageResource(R.drawable.feel_dot);
			this.activity.dot6.requestFocus();
			this.activity.digit6 = "";
		} else if (this.activity.dot6.hasFocus()) {
			this.activity.digit6 = digitValue;
			Animation dotBlink = AnimationUtils.loadAnimation(
					Layout_Activity_Passcode.getAppContext().getApplicationContext(),
					R.anim.imgviewblink);
			this.activity.dot6.startAnimation(dotBlink);
			// dot6 keeps focus, so each further tap overwrites digit6 and, with all slots filled,
			// posts another check.
			this.activity.dot6.setImageResource(R.drawable.feel_dot);
		}
		// Every slot must be a non-null string because length is called on each, and any blank
		// slot stops the check.
		if (this.activity.digit6.length() > 0 && this.activity.digit5.length() > 0
				&& this.activity.digit4.length() > 0 && this.activity.digit3.length() > 0
				&& this.activity.digit2.length() > 0 && this.activity.digit1.length() > 0) {

			new Handler().postDelayed(new PasscodeCompleteTask(this), 300);
		}
	}
}
