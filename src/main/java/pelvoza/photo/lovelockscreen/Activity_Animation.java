/*
 * Lets the user pick one of seven screen-transition choices and stores it as a string under
 * "Animation" in the private "pref" preferences file, marking the chosen row with a tick image.
 * onCreate attaches a banner ad and loads an interstitial, then bindAnimationViews reads the
 * stored value to set the first tick and gives each row a click handler. Each handler saves its
 * own name ("None", "Zoom", "Depth", "3D", "Scale", "Fade" or "Pivot") and hides every other tick,
 * so at most one tick is visible at a time. Leaving through goBack or the back key shows the
 * interstitial first, but only if it has finished loading.
 */
package pelvoza.photo.lovelockscreen;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import unnamed.AdSize;
import unnamed.BannerAd;
import unnamed.InterstitialAd;
import unnamed.BaseActivity;

public class Activity_Animation extends BaseActivity {
	/**
	 * Row containers in display order: 1 None, 2 Zoom, 3 Depth, 4 3D, 5 Scale, 6 Fade, 7 Pivot;
	 * bindAnimationViews sets the click handler of each one.
	 */
	RelativeLayout layoutAnimation1, layoutAnimation2, layoutAnimation3,
			layoutAnimation4, layoutAnimation5, layoutAnimation6,
			layoutAnimation7;
	/**
	 * One tick per row, in the same order as the layouts; every visibility change in this class
	 * sets all seven at once.
	 */
	public ImageView noneTick, zoomTick, depthTick, threeDTick, scaleTick,
			fadeTick, pivotTick;

	/**
	 * Created in onCreate; goBack and onBackPressed use it without a null check, so they rely on
	 * initInterstitialAd having run.
	 */
	private InterstitialAd interstitialAd;
	private BannerAd bannerAd;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_animation);

		// The banner is added to the adView container before loadAd, so the ad fills a view that
		// is already in the layout.
		bannerAd = new BannerAd(this, getString(R.string.banner_placement),
				AdSize.BANNER_HEIGHT_50);
		LinearLayout bannerContainer = (LinearLayout) findViewById(R.id.adView);
		bannerContainer.addView(bannerAd);
		bannerAd.loadAd();

		initInterstitialAd();
		// Must run after setContentView, because every findViewById inside it looks up views in
		// the inflated activity_animation layout.
		bindAnimationViews();

	}

	public void goBack(View v) {

		// The ad is shown only when already loaded; finish runs in both cases, so the screen
		// closes even when no ad is ready.
		if (interstitialAd.isAdLoaded())
			interstitialAd.show();
		finish();
	}

	private void initInterstitialAd() {
		interstitialAd = new InterstitialAd(this, getString(R.string.inst_placement));
		interstitialAd.loadAd();
	}

	@Override
	protected void onDestroy() {
		// Each ad is destroyed only if it was created, so a partly run onCreate does not cause a
		// null dereference here.
		if (interstitialAd != null) {
			interstitialAd.destroy();
		}
		if (bannerAd != null) {
			bannerAd.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		if (interstitialAd.isAdLoaded())
			interstitialAd.show();
		finish();
	}

	private void bindAnimationViews() {
		layoutAnimation1 = (RelativeLayout) findViewById(R.id.lout_animation1);
		layoutAnimation2 = (RelativeLayout) findViewById(R.id.lout_animation2);
		layoutAnimation3 = (RelativeLayout) findViewById(R.id.lout_animation3);
		layoutAnimation4 = (RelativeLayout) findViewById(R.id.lout_animation4);
		layoutAnimation5 = (RelativeLayout) findViewById(R.id.lout_animation5);
		layoutAnimation6 = (RelativeLayout) findViewById(R.id.lout_animation6);
		layoutAnimation7 = (RelativeLayout) findViewById(R.id.lout_animation7);

		noneTick = (ImageView) findViewById(R.id.none_tick);
		zoomTick = (ImageView) findViewById(R.id.zoom_tick);
		depthTick = (ImageView) findViewById(R.id.depth_tick);
		threeDTick = (ImageView) findViewById(R.id.three_d_tick);
		scaleTick = (ImageView) findViewById(R.id.scale_tick);
		fadeTick = (ImageView) findViewById(R.id.fade_tick);
		pivotTick = (ImageView) findViewById(R.id.pivot_tick);

		// All ticks are hidden first, so a stored value that matches none of the seven names
		// leaves every tick hidden.
		noneTick.setVisibility(View.GONE);
		zoomTick.setVisibility(View.GONE);
		depthTick.setVisibility(View.GONE);
		threeDTick.setVisibility(View.GONE);
		scaleTick.setVisibility(View.GONE);
		fadeTick.setVisibility(View.GONE);
		pivotTick.setVisibility(View.GONE);

		// loadPref returns "0" for a key that was never saved, so a first visit shows the None
		// tick; comparisons ignore case, so a stored "zoom" still selects Zoom.
		if (loadPref("Animation").equalsIgnoreCase("0")
				|| loadPref("Animation").equalsIgnoreCase("None")) {
			noneTick.setVisibility(View.VISIBLE);
			zoomTick.setVisibility(View.GONE);
			depthTick.setVisibility(View.GONE);
			threeDTick.setVisibility(View.GONE);
			scaleTick.setVisibility(View.GONE);
			fadeTick.setVisibility(View.GONE);
			pivotTick.setVisibility(View.GONE);
		} else if (loadPref("Animation").equalsIgnoreCase("Zoom")) {
			noneTick.setVisibility(View.GONE);
			zoomTick.setVisibility(View.VISIBLE);
			depthTick.setVisibility(View.GONE);
			threeDTick.setVisibility(View.GONE);
			scaleTick.setVisibility(View.GONE);
			fadeTick.setVisibility(View.GONE);
			pivotTick.setVisibility(View.GONE);
		} else if (loadPref("Animation").equalsIgnoreCase("Depth")) {
			noneTick.setVisibility(View.GONE);
			zoomTick.setVisibility(View.GONE);
			depthTick.setVisibility(View.VISIBLE);
			threeDTick.setVisibility(View.GONE);
			scaleTick.setVisibility(View.GONE);
			fadeTick.setVisibility(View.GONE);
			pivotTick.setVisibility(View.GONE);
		} else if (loadPref("Animation").equalsIgnoreCase("3D")) {
			noneTick.setVisibility(View.GONE);
			zoomTick.setVisibility(View.GONE);
			depthTick.setVisibility(View.GONE);
			threeDTick.setVisibility(View.VISIBLE);
			scaleTick.setVisibility(View.GONE);
			fadeTick.setVisibility(View.GONE);
			pivotTick.setVisibility(View.GONE);
		} else if (loadPref("Animation").equalsIgnoreCase("Scale")) {
			noneTick.setVisibility(View.GONE);
			zoomTick.setVisibility(View.GONE);
			depthTick.setVisibility(View.GONE);
			threeDTick.setVisibility(View.GONE);
			scaleTick.setVisibility(View.VISIBLE);
			fadeTick.setVisibility(View.GONE);
			pivotTick.setVisibility(View.GONE);
		} else if (loadPref("Animation").equalsIgnoreCase("Fade")) {
			noneTick.setVisibility(View.GONE);
			zoomTick.setVisibility(View.GONE);
			depthTick.setVisibility(View.GONE);
			threeDTick.setVisibility(View.GONE);
			scaleTick.setVisibility(View.GONE);
			fadeTick.setVisibility(View.VISIBLE);
			pivotTick.setVisibility(View.GONE);
		} else if (loadPref("Animation").equalsIgnoreCase("Pivot")) {
			noneTick.setVisibility(View.GONE);
			zoomTick.setVisibility(View.GONE);
			depthTick.setVisibility(View.GONE);
			threeDTick.setVisibility(View.GONE);
			scaleTick.setVisibility(View.GONE);
			fadeTick.setVisibility(View.GONE);
			pivotTick.setVisibility(View.VISIBLE);
		}

		layoutAnimation1.setOnClickListener(new View.OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				// Rows 1 to 3 save their choice on every API level, while rows 4 to 7 check the
				// platform version first.
				savePref("Animation", "None");
				noneTick.setVisibility(View.VISIBLE);
				zoomTick.setVisibility(View.GONE);
				depthTick.setVisibility(View.GONE);
				threeDTick.setVisibility(View.GONE);
				scaleTick.setVisibility(View.GONE);
				fadeTick.setVisibility(View.GONE);
				pivotTick.setVisibility(View.GONE);
			}
		});

		layoutAnimation2.setOnClickListener(new View.OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				savePref("Animation", "Zoom");
				noneTick.setVisibility(View.GONE);
				zoomTick.setVisibility(View.VISIBLE);
				depthTick.setVisibility(View.GONE);
				threeDTick.setVisibility(View.GONE);
				scaleTick.setVisibility(View.GONE);
				fadeTick.setVisibility(View.GONE);
				pivotTick.setVisibility(View.GONE);
			}
		});

		layoutAnimation3.setOnClickListener(new View.OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				savePref("Animation", "Depth");
				noneTick.setVisibility(View.GONE);
				zoomTick.setVisibility(View.GONE);
				depthTick.setVisibility(View.VISIBLE);
				threeDTick.setVisibility(View.GONE);
				scaleTick.setVisibility(View.GONE);
				fadeTick.setVisibility(View.GONE);
				pivotTick.setVisibility(View.GONE);
			}
		});

		layoutAnimation4.setOnClickListener(new View.OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				// The choice is accepted only when SDK_INT is above 12, i.e. API 13 or later; on
				// API 12 or below a toast appears and neither the stored value nor the ticks
				// change.
				if (Build.VERSION.SDK_INT > 12) {
					savePref("Animation", "3D");
					noneTick.setVisibility(View.GONE);
					zoomTick.setVisibility(View.GONE);
					depthTick.setVisibility(View.GONE);
					threeDTick.setVisibility(View.VISIBLE);
					scaleTick.setVisibility(View.GONE);
					fadeTick.setVisibility(View.GONE);
					pivotTick.setVisibility(View.GONE);
				} else {
					Toast.makeText(Activity_Animation.this,
							"This Effect Is Not Supported.", Toast.LENGTH_SHORT)
							.show();
				}
			}
		});

		layoutAnimation5.setOnClickListener(new View.OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				// Same version rule as the 3D row: below API 13 the stored "Animation" value keeps
				// its previous choice.
				if (Build.VERSION.SDK_INT > 12) {
					savePref("Animation", "Scale");
					noneTick.setVisibility(View.GONE);
					zoomTick.setVisibility(View.GONE);
					depthTick.setVisibility(View.GONE);
					threeDTick.setVisibility(View.GONE);
					scaleTick.setVisibility(View.VISIBLE);
					fadeTick.setVisibility(View.GONE);
					pivotTick.setVisibility(View.GONE);
				} else {
					Toast.makeText(Activity_Animation.this,
							"This Effect Is Not Supported.", Toast.LENGTH_SHORT)
							.show();
				}
			}
		});

		layoutAnimation6.setOnClickListener(new View.OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				if (Build.VERSION.SDK_INT > 12) {
					savePref("Animation", "Fade");
					noneTick.setVisibility(View.GONE);
					zoomTick.setVisibility(View.GONE);
					depthTick.setVisibility(View.GONE);
					threeDTick.setVisibility(View.GONE);
					scaleTick.setVisibility(View.GONE);
					fadeTick.setVisibility(View.VISIBLE);
					pivotTick.setVisibility(View.GONE);
				} else {
					Toast.makeText(Activity_Animation.this,
							"This Effect Is Not Supported.", Toast.LENGTH_SHORT)
							.show();
				}
			}
		});

		layoutAnimation7.setOnClickListener(new View.OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				if (Build.VERSION.SDK_INT > 12) {
					savePref("Animation", "Pivot");
					noneTick.setVisibility(View.GONE);
					zoomTick.setVisibility(View.GONE);
					depthTick.setVisibility(View.GONE);
					threeDTick.setVisibility(View.GONE);
					scaleTick.setVisibility(View.GONE);
					fadeTick.setVisibility(View.GONE);
					pivotTick.setVisibility(View.VISIBLE);
				} else {
					Toast.makeText(Activity_Animation.this,
							"This Effect Is Not Supported.", Toast.LENGTH_SHORT)
							.show();
				}

			}
		});

	}

	/**
	 * commit() writes synchronously, so the new value is on disk before the click handler returns.
	 * The same private "pref" file that Activity_Home reads.
	 */
	private void savePref(String key, String value) {
		SharedPreferences preferences = getSharedPreferences("pref", MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(key, value);
		editor.commit();
	}

	/**
	 * Reads the same "pref" file as savePref; a missing key yields "0", the value callers treat as
	 * unset, and each call reads the preferences again.
	 */
	private String loadPref(String key) {
		SharedPreferences preferences = getSharedPreferences("pref", MODE_PRIVATE);
		String str = preferences.getString(key, "0");
		return str;
	}

	@Override
	public void onPause() {
		super.onPause();

	}
}
