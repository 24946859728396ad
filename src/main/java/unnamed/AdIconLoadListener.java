/*
 * Puts the first native ad into the start screen's image6Layout slot once that ad finishes
 * loading. The click and load-failure callbacks do nothing.
 */
package unnamed;

import pelvoza.photo.lovelockscreen.Activity_start;
import pelvoza.photo.lovelockscreen.R;

public class AdIconLoadListener implements AdListener {
    public AdIconLoadListener(Activity_start activity_start) {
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
		// Acts only when the loaded ad is the very object held as the activity's first native ad;
		// loads of any other ad are ignored.
		if (Activity_start.getFirstNativeAd(activity) != null &&
				Activity_start.getFirstNativeAd(activity)==ad) {
			// Detaches the ad from any views it was bound to earlier, before binding it to the new
			// layout.
			Activity_start.getFirstNativeAd(activity).unregisterView();

			activity.image6Layout = (android.widget.LinearLayout)Activity_start.getLayoutInflater(activity).inflate(R.layout.dailog_ad_icon, activity.image6Layout);
			activity.populateAdImage(Activity_start.getFirstNativeAd(activity), activity.image6Layout, Activity_start.getAppContext(activity));
			// The AdChoicesView is created once and inserted at index 0; later loads reuse it.
			if (Activity_start.getFirstAdView(activity)==null) {
				Activity_start.setFirstAdView(activity, new AdChoicesView(Activity_start.getAppContext(activity), Activity_start.getFirstNativeAd(activity), true));
				activity.image6Layout.addView(Activity_start.getFirstAdView(activity), 0);
			}
			// AdIconTouchListener returns false, so it never consumes a touch.
			Activity_start.getFirstNativeAd(activity).setOnTouchListener(new AdIconTouchListener(this));
		}
	}

	final Activity_start activity;
}
