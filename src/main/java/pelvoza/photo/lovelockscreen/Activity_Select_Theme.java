/*
 * Shows the theme thumbnails in a grid through ThemeGridAdapter, with a banner ad at the bottom
 * and an interstitial shown on exit if it has loaded. onCreate also appends colour strings to the
 * static themeColors list.
 */
package pelvoza.photo.lovelockscreen;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import unnamed.ThemeGridAdapter;
import unnamed.AdSize;
import unnamed.BannerAd;
import unnamed.InterstitialAd;
import unnamed.BaseActivity;

public class Activity_Select_Theme extends BaseActivity {
	GridView themeGrid;
	/**
	 * 36 thumbnail drawable ids, passed as given to ThemeGridAdapter.
	 */
	public static int[] themeDrawables = { R.drawable.theme_small_1,
			R.drawable.theme_small_3, R.drawable.theme_small_4,
			R.drawable.theme_small_5, R.drawable.theme_small_6,
			R.drawable.theme_small_7, R.drawable.theme_small_8,
			R.drawable.theme_small_9, R.drawable.theme_small_10,
			R.drawable.theme_small_11, R.drawable.theme_small_12,
			R.drawable.theme_small_13, R.drawable.theme_small_14,
			R.drawable.theme_small_15, R.drawable.theme_small_16,
			R.drawable.theme_small_17, R.drawable.theme_small_18,
			R.drawable.theme_small_19, R.drawable.theme_small_20,
			R.drawable.theme_small_21, R.drawable.theme_small_22,
			R.drawable.theme_small_23, R.drawable.theme_small_24,
			R.drawable.theme_small_25, R.drawable.theme_small_26,
			R.drawable.theme_small_27, R.drawable.theme_small_28,
			R.drawable.theme_small_29, R.drawable.theme_small_30,
			R.drawable.theme_small_31, R.drawable.theme_small_32,
			R.drawable.theme_small_33, R.drawable.theme_small_34,
			R.drawable.theme_small_35, R.drawable.theme_small_36,
			R.drawable.theme_small_37 };

	/**
	 * Raw list of hex colour strings, filled in onCreate and readable from other classes through
	 * the static field.
	 */
	public static ArrayList themeColors = new ArrayList();

	private InterstitialAd interstitialAd;
	private BannerAd bannerAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_theme);

		bannerAd = new BannerAd(this, getString(R.string.banner_placement),
				AdSize.BANNER_HEIGHT_50);
		LinearLayout bannerContainer = (LinearLayout) findViewById(R.id.adView);
		bannerContainer.addView(bannerAd);
		bannerAd.loadAd();

		initInterstitialAd();

		// With 36 drawables the loop runs 36 / 2 + 2 = 20 times and adds three strings each time,
		// 60 in all, so entry i matches entry i mod 3 of the same pass.
		for (int i = 0; i < (themeDrawables.length / 2) + 2; i++) {
			themeColors.add("#e7335a");
			themeColors.add("#29a5c9");
			themeColors.add("#e6a01a");
		}

		themeGrid = (GridView) findViewById(R.id.gridView1);
		themeGrid.setAdapter(new ThemeGridAdapter(this, themeDrawables));

	}

	public void goBack(View v) {
		// The ad is shown only when already loaded; finish runs either way.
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
		// Each ad is destroyed only if onCreate got as far as creating it.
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

}
