/*
 * Shows the main native ad in the start screen's native ad container once that ad loads. The click
 * and load-failure callbacks do nothing.
 */
package unnamed;

import pelvoza.photo.lovelockscreen.Activity_start;
import pelvoza.photo.lovelockscreen.R;

public class AdUnitLoadListener implements AdListener {
    public AdUnitLoadListener(Activity_start activity_start) {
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
		// Only the ad object held as the main native ad is handled; loads of other ads are
		// ignored.
		if (Activity_start.getMainNativeAd(activity) != null &&
				Activity_start.getMainNativeAd(activity)==ad) {
			Activity_start.getMainNativeAd(activity).unregisterView();

			// The inflated view is stored in the shared ad container slot, the same slot
			// ExitLayoutLoadListener writes, so whichever ad loads last owns it.
			Activity_start.setAdContainer(activity,
					(android.widget.LinearLayout)Activity_start.getLayoutInflater(activity).inflate(R.layout.dailog_ad_unit, Activity_start.getNativeAdContainer(activity)));
			activity.populateNativeAd(Activity_start.getMainNativeAd(activity),  Activity_start.getAdContainer(activity), Activity_start.getAppContext(activity));
			// The AdChoicesView is created once and inserted at index 0 of the container.
			if (Activity_start.getMainAdView(activity)==null) {
				Activity_start.setMainAdView(activity, new AdChoicesView(Activity_start.getAppContext(activity), Activity_start.getMainNativeAd(activity), true));
				Activity_start.getAdContainer(activity).addView(Activity_start.getMainAdView(activity), 0);
			}
			// AdUnitTouchListener returns false, leaving every touch unconsumed.
			Activity_start.getMainNativeAd(activity).setOnTouchListener(new AdUnitTouchListener(this));
		}
	}

	final Activity_start activity;
}
