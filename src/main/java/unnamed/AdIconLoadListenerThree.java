/*
 * Puts the third native ad into the start screen's image5Layout slot once that ad finishes
 * loading. The click and load-failure callbacks do nothing.
 */
package unnamed;

import pelvoza.photo.lovelockscreen.Activity_start;
import pelvoza.photo.lovelockscreen.R;

public class AdIconLoadListenerThree implements AdListener {
    public AdIconLoadListenerThree(Activity_start activity_start) {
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
		// Acts only when the loaded ad is the very object held as the activity's third native ad;
		// loads of any other ad are ignored.
		if (Activity_start.getThirdNativeAd(activity) != null &&
				Activity_start.getThirdNativeAd(activity)==ad) {
			// Detaches the ad from any views it was bound to earlier, before binding it to the new
			// layout.
			Activity_start.getThirdNativeAd(activity).unregisterView();

			activity.image5Layout = (android.widget.LinearLayout)Activity_start.getLayoutInflater(activity).inflate(R.layout.dailog_ad_icon, activity.image5Layout);
			activity.populateAdImage(Activity_start.getThirdNativeAd(activity), activity.image5Layout, Activity_start.getAppContext(activity));
			// The AdChoicesView is created once and inserted at index 0; later loads reuse it.
			if (Activity_start.getThirdAdView(activity)==null) {
				Activity_start.setThirdAdView(activity, new AdChoicesView(Activity_start.getAppContext(activity), Activity_start.getThirdNativeAd(activity), true));
				activity.image5Layout.addView(Activity_start.getThirdAdView(activity), 0);
			}
			// AdIconTouchListenerThree returns false, so it never consumes a touch.
			Activity_start.getThirdNativeAd(activity).setOnTouchListener(new AdIconTouchListenerThree(this));
		}
	}

	final Activity_start activity;
}
