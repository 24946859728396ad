package unnamed;

import pelvoza.photo.lovelockscreen.Activity_start;

public class AdIconClickListener implements android.view.View.OnClickListener {
    public AdIconClickListener(Activity_start activity_start, NativeAd nativeAd, android.widget.TextView textview) {
		activity = activity_start;
		this.nativeAd = nativeAd;
		label = textview;
	}

	/**
	 * Hands the NativeAd the TextView bound at construction, not the clicked view.
	 */
	public void onClick(android.view.View v) {
		nativeAd.selectLabel(label);
	}

	final Activity_start activity;
	final NativeAd nativeAd;
	final android.widget.TextView label;
}
