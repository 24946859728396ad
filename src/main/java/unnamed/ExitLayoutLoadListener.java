/*
 * Shows the exit native ad in exitAdContainer once that ad loads. The click and load-failure
 * callbacks do nothing.
 */
package unnamed;

import pelvoza.photo.lovelockscreen.Activity_start;
import pelvoza.photo.lovelockscreen.R;

public class ExitLayoutLoadListener implements AdListener {
    public ExitLayoutLoadListener(Activity_start activity_start) {
		activity = activity_start;
	}

    @Override
    public void onAdClicked(Ad ad) {
	}

    @Override
    public void onAdFailedToLoad(Ad ad, AdError error) {
	}

    @Override
    public void onAdLoaded(Ad ad) {
		// Handles only the ad object held as the exit native ad; loads of other ads are ignored.
		if (Activity_start.getExitNativeAd(activity) != null &&
				Activity_start.getExitNativeAd(activity)==ad) {
			Activity_start.getExitNativeAd(activity).unregisterView();

			// Stores the inflated exit layout in the shared ad container slot that
			// AdUnitLoadListener also writes, so populateExitAd and the insert below act on this
			// layout.
			Activity_start.setAdContainer(activity,
					(android.widget.LinearLayout)Activity_start.getLayoutInflater(activity).inflate(R.layout.dailog_exit_layout, activity.exitAdContainer));
			activity.populateExitAd(Activity_start.getExitNativeAd(activity),  Activity_start.getAdContainer(activity), Activity_start.getAppContext(activity));
			// The fourth AdChoicesView is created once and inserted at index 0 of the container.
			if (Activity_start.getFourthAdView(activity)==null) {
				Activity_start.setFourthAdView(activity,
						new AdChoicesView(Activity_start.getAppContext(activity), Activity_start.getExitNativeAd(activity), true));
				Activity_start.getAdContainer(activity).addView(Activity_start.getFourthAdView(activity), 0);
			}
			// ExitLayoutTouchListener returns false, so touches stay unconsumed.
			Activity_start.getExitNativeAd(activity).setOnTouchListener(new ExitLayoutTouchListener(this));
		}
	}

	final Activity_start activity;
}
