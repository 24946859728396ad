/*
 * Puts the second native ad into the start screen's image4Layout slot once that ad finishes
 * loading. The click and load-failure callbacks do nothing.
 */
package unnamed;

import pelvoza.photo.lovelockscreen.Activity_start;
import pelvoza.photo.lovelockscreen.R;

public class AdIconLoadListenerTwo implements AdListener {
    public AdIconLoadListenerTwo(Activity_start activity_start) {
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
		// Acts only when the loaded ad is the very object held as the activity's second native ad;
		// loads of any other ad are ignored.
		if (Activity_start.getSecondNativeAd(activity) != null &&
				Activity_start.getSecondNativeAd(activity)==ad) {
			// Detaches the ad from any views it was bound to earlier, before binding it to the new
			// layout.
			Activity_start.getSecondNativeAd(activity).unregisterView();

			activity.image4Layout = (android.widget.LinearLayout)Activity_start.getLayoutInflater(activity).inflate(R.layout.dailog_ad_icon, activity.image4Layout);
			activity.populateAdImage(Activity_start.getSecondNativeAd(activity), activity.image4Layout, Activity_start.getAppContext(activity));
			// The AdChoicesView is created once and inserted at index 0; later loads reuse it.
			if (Activity_start.getSecondAdView(activity)==null) {
				Activity_start.setSecondAdView(activity, new AdChoicesView(Activity_start.getAppContext(activity), Activity_start.getSecondNativeAd(activity), true));
				activity.image4Layout.addView(Activity_start.getSecondAdView(activity), 0);
			}
			// AdIconTouchListenerTwo returns false, so it never consumes a touch.
			Activity_start.getSecondNativeAd(activity).setOnTouchListener(new AdIconTouchListenerTwo(this));
		}
	}

	final Activity_start activity;
}
