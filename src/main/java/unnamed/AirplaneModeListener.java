/*
 * Reacts to the airplane-mode toggle on the unlock screen by changing the status icons held by the
 * bgservice singleton and calling setAirplaneMode on the activity. Turning it on hides the network
 * info, slides in the flight icon and unchecks the Bluetooth and Wi-Fi toggles. Turning it off
 * brings back the network icon, and eight seconds later AirplaneStatusUpdater refills the operator
 * name and re-syncs the toggles.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.CompoundButton;

import pelvoza.photo.lovelockscreen.Layout_Activity_Unlock;
import pelvoza.photo.lovelockscreen.R;
import pelvoza.photo.lovelockscreen.bgservice;

public class AirplaneModeListener implements CompoundButton.OnCheckedChangeListener {

	final Layout_Activity_Unlock activity;

	public AirplaneModeListener(Layout_Activity_Unlock activity) {
		super();
		this.activity = activity;

	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		bgservice.getInstance().networkIcon.startAnimation(this.activity.blinkAnimation);
		if (isChecked) {
			bgservice.getInstance().networkIcon.setVisibility(View.GONE);
			bgservice.getInstance().operatorText.startAnimation(this.activity.blinkAnimation);
			bgservice.getInstance().operatorText.setText("");
			bgservice.getInstance().noNetworkText.setVisibility(View.GONE);
			// Slides the flight icon from 20 pixels left of its place to its resting spot over 500
			// ms, played once.
			this.activity.slideAnimation = new TranslateAnimation(-20.0f, 0.0f, 0.0f, 0.0f);
			this.activity.slideAnimation.setDuration(500);
			this.activity.slideAnimation.setRepeatCount(0);
			this.activity.slideAnimation.setRepeatMode(0);
			this.activity.blinkAnimation.setFillAfter(true);
			bgservice.getInstance().flightIcon.setVisibility(View.VISIBLE);
			bgservice.getInstance().flightIcon.startAnimation(this.activity.slideAnimation);
			bgservice.getInstance().flightIcon.setImageResource(R.drawable.flight_anim);
			this.activity.btToggle.setChecked(false);
			this.activity.wifiToggle.setChecked(false);
			this.activity.setAirplaneMode(true);
		} else {
			bgservice.getInstance().flightIcon.startAnimation(AnimationUtils.loadAnimation(Layout_Activity_Unlock.getAppContext(), R.anim.top_to_bottom_clean));
			bgservice.getInstance().networkIcon.setVisibility(View.VISIBLE);
			this.activity.setAirplaneMode(false);
			// The Handler binds to the calling thread's looper, so the update runs on the UI
			// thread 8000 ms later.
			new Handler().postDelayed(new AirplaneStatusUpdater(this), 8000);
		}
	}
}
