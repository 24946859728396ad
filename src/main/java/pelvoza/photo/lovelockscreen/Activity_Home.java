/*
 * Main settings screen of the lock-screen app: it keeps string flags in the private "pref"
 * preferences file, starts or stops MyService to match the "Enable" flag, and opens the theme,
 * passcode, image, animation and system-lock screens. onCreate records the screen width, attaches
 * ads, starts the permission flow, copies bundled .jpg assets to a "lockscreen" folder on external
 * storage, and once saves a blurred copy of theme_1.jpg as the background image. On API 23 and
 * above the overlay and write-settings pages are started for a result, and onActivityResult chains
 * from one to the next before asking for runtime permissions. Boolean fields mirror the stored
 * flags, so each switch handler flips the field, the preference and the switch together.
 */
package pelvoza.photo.lovelockscreen;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.kyleduo.switchbutton.SwitchButton;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.BlurHelper;
import unnamed.AdSize;
import unnamed.BannerAd;
import unnamed.InterstitialAd;
import unnamed.IndexAction;
import unnamed.AppIndexing;
import unnamed.ApiClient;
import unnamed.ApiClientBuilder;
import unnamed.BaseActivity;
import unnamed.PermissionHelper;

public class Activity_Home extends BaseActivity {
	SwitchButton enableSwitch, dateFormatSwitch, lockSoundSwitch,
			vibrationSwitch;
	/**
	 * serviceEnabled is true while the lock service is stopped, so the next setEnableDisable call
	 * starts it; vibrationOn, soundOn and hour24 hold the current stored values.
	 */
	boolean serviceEnabled, vibrationOn, soundOn;
	/**
	 * Passed to startActivityForResult; onActivityResult tells the overlay page and the
	 * write-settings page apart only by these values.
	 */
	public static int overlayRequestCode = 1234, writeSettingsRequestCode = 256;
	TextView passcodeText;
	MediaPlayer lockSoundPlayer;
	/**
	 * Decoded from theme_1.jpg in onCreate, replaced by its blurred copy, then written out by
	 * saveBackgroundImage.
	 */
	Bitmap backgroundBitmap = null;
	/**
	 * Pixel width of the default display, also stored as a string under "ScreenWidth".
	 */
	public int screenWidth = 0;
	private InterstitialAd interstitialAd;
	private BannerAd bannerAd;
	boolean hour24;
	/**
	 * Client used for the app indexing view action.
	 */
	private ApiClient appIndexClient;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Overlay result: if granted, the flow moves to the write-settings check, and only when
		// both are granted are runtime permissions requested; if refused, the overlay page is
		// requested again with a toast.
		if (requestCode == overlayRequestCode) {
			if (Settings.canDrawOverlays(this)) {
				if (Settings.System.canWrite(this)) {
					askStoragePermissions();
				} else {
					openWriteSettings();
				}

			} else {
				checkOverlayPermission();
				Toast.makeText(Activity_Home.this,
						"Please grant permission to use this Application.", Toast.LENGTH_LONG)
						.show();
			}
			// Runs after both outcomes; copyAssetsToStorage copies nothing once the lockscreen
			// folder exists, so repeated results do not copy the files again.
			copyAssetsToStorage();
		}
		if (requestCode == writeSettingsRequestCode) {
			if (Settings.System.canWrite(this)) {
				askStoragePermissions();
			} else {
				// The write-settings page is reopened after the toast, so this request repeats
				// until canWrite reports true.
				Toast.makeText(Activity_Home.this,
						"If settings is already enable,Switch it to disable then enable.", Toast.LENGTH_LONG)
						.show();
				openWriteSettings();

			}
			copyAssetsToStorage();
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Only on API 23 and above (above LOLLIPOP_MR1, API 22) and only when the overlay permission
	 * is missing, opens the overlay settings page for this package; its result arrives in
	 * onActivityResult under overlayRequestCode.
	 */
	public void checkOverlayPermission() {
		// check if API level is Marshmallow or higher
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {

			/*
			 * Now check if overlay permission is not already given.
			 */
			if (!Settings.canDrawOverlays(this)) {

				Intent permissionIntent = new Intent(
						Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
						Uri.parse("package:" + getPackageName()));
				startActivityForResult(permissionIntent, overlayRequestCode);
			}

		}
	}

	/**
	 * Reached only from onActivityResult, after both the overlay and write-settings checks pass;
	 * uses request code 1, the same code as the request in onCreate.
	 */
	private void askStoragePermissions() {
		String[] PERMISSIONS = {
				android.Manifest.permission.READ_EXTERNAL_STORAGE,
				android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
				android.Manifest.permission.DISABLE_KEYGUARD,
				android.Manifest.permission.WRITE_SETTINGS,
				android.Manifest.permission.SYSTEM_ALERT_WINDOW,
				android.Manifest.permission.CAMERA,
				android.Manifest.permission.READ_PHONE_STATE,
				android.Manifest.permission.ACCESS_COARSE_LOCATION,
				android.Manifest.permission.ACCESS_WIFI_STATE,
				android.Manifest.permission.CHANGE_WIFI_STATE,
				android.Manifest.permission.ACCESS_WIFI_STATE,
				android.Manifest.permission.WAKE_LOCK };

		int REQUEST_FOR_PERMISSION = 1;

		PermissionHelper.requestPermissions(this, PERMISSIONS,
				REQUEST_FOR_PERMISSION);
	}

	/**
	 * Opens the write-settings page for this package; its result comes back under
	 * writeSettingsRequestCode, which leads to the permission request or to reopening this page.
	 */
	private void openWriteSettings() {
		Intent permissionIntent = new Intent(
				Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:"
						+ getPackageName()));
		startActivityForResult(permissionIntent, writeSettingsRequestCode);
	}

	private void initInterstitialAd() {
		interstitialAd = new InterstitialAd(this, getString(R.string.inst_placement));
		interstitialAd.loadAd();
	}

	@Override
	protected void onDestroy() {
		if (backgroundBitmap != null)
			backgroundBitmap = null;

		if (interstitialAd != null) {
			interstitialAd.destroy();
		}
		if (bannerAd != null) {
			bannerAd.destroy();
		}
		// MediaPlayer.create returns null when it fails, so the player is released only if it was
		// created.
		if (lockSoundPlayer != null)
			lockSoundPlayer.release();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		if (interstitialAd.isAdLoaded())
			interstitialAd.show();
		finish();
	}

	/**
	 * Unlike onBackPressed, which only finishes, this also opens Activity_start after finishing.
	 */
	public void goBack(View v) {
		if (interstitialAd.isAdLoaded())
			interstitialAd.show();
		finish();
		startActivity(new Intent(this, Activity_start.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);
		// "0" is loadPref's value for a missing key, so a first launch stores the default name
		// "Love Name".
		if (loadPref("LoveName").toString().matches("0")) {
			savePref("LoveName", "Love Name");
		}

		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		screenWidth = size.x;
		// Written on every launch as a string; a display 1080 pixels wide stores "1080".
		savePref("ScreenWidth", "" + screenWidth);

		bannerAd = new BannerAd(this, getString(R.string.banner_placement),
				AdSize.BANNER_HEIGHT_50);
		LinearLayout bannerContainer = (LinearLayout) findViewById(R.id.adView);
		bannerContainer.addView(bannerAd);
		bannerAd.loadAd();

		initInterstitialAd();

		// On API 22 and below the assets are copied here. Above that, the copy is left to
		// onActivityResult, or runs here when the overlay is already allowed and no result comes.
		if (Build.VERSION.SDK_INT > 22) {
			// Requested on API 23 and above before the overlay check; request code 1 is shared
			// with askStoragePermissions.
			String[] PERMISSIONS = {
					android.Manifest.permission.READ_EXTERNAL_STORAGE,
					android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
					android.Manifest.permission.READ_PHONE_STATE,
					android.Manifest.permission.CALL_PHONE,
					android.Manifest.permission.SEND_SMS,
					android.Manifest.permission.READ_CONTACTS,
					android.Manifest.permission.WRITE_CONTACTS,
					android.Manifest.permission.READ_CALL_LOG,
					android.Manifest.permission.WRITE_CALL_LOG,
					android.Manifest.permission.READ_CONTACTS,
					android.Manifest.permission.WRITE_SETTINGS };

			int REQUEST_FOR_PERMISSION = 1;

			PermissionHelper.requestPermissions(this, PERMISSIONS,
					REQUEST_FOR_PERMISSION);

			checkOverlayPermission();
			if (Settings.canDrawOverlays(this))
				copyAssetsToStorage();
			Log.w("msg", "lolipop up");
		} else {
			Log.w("msg", "lolipop not  up");
			copyAssetsToStorage();
		}
		enableSwitch = (SwitchButton) findViewById(R.id.switch_enable);
		dateFormatSwitch = (SwitchButton) findViewById(R.id.switch_date_formet);
		lockSoundSwitch = (SwitchButton) findViewById(R.id.switch_lock_sound);
		vibrationSwitch = (SwitchButton) findViewById(R.id.switch_lock_virbret);
		passcodeText = (TextView) findViewById(R.id.txt_chaneg_pass);
		// Short sample played only when the user turns the lock sound on; released in onDestroy.
		lockSoundPlayer = MediaPlayer.create(this, R.raw.lsound);

		// Makes the service match the stored flag at each launch: "Yes" starts MyService, and any
		// other value, including the unset "0", stops it; serviceEnabled is set to the opposite of
		// the running state.
		if (loadPref("Enable").equalsIgnoreCase("Yes")) {
			Log.e("service", "started");
			startLockService();
			serviceEnabled = false;
			enableSwitch.setChecked(true);
		} else {
			Log.e("service", "stopped");
			stopLockService();
			serviceEnabled = true;
			enableSwitch.setChecked(false);
		}

		// An unset "Sound" ("0") counts as on and is written back as "Yes", so sound defaults to
		// on; any other value, such as "no", is rewritten as "No".
		if (loadPref("Sound").equalsIgnoreCase("Yes")
				|| loadPref("Sound").equalsIgnoreCase("0")) {
			savePref("Sound", "Yes");
			lockSoundSwitch.setChecked(true);
			soundOn = true;
		} else {
			savePref("Sound", "No");
			lockSoundSwitch.setChecked(false);
			soundOn = false;
		}

		if (loadPref("SetPasscode").equalsIgnoreCase("Yes")) {
			passcodeText.setText("Change Passcode");
		} else {
			passcodeText.setText("Set Passcode");
		}

		// Vibration and the 24-hour format default to off, since the unset value "0" is not "Yes".
		if (loadPref("Vibration").equalsIgnoreCase("Yes")) {
			vibrationSwitch.setChecked(true);
			vibrationOn = true;
		} else {
			vibrationSwitch.setChecked(false);
			vibrationOn = false;
		}

		if (loadPref("Hours").equalsIgnoreCase("Yes")) {
			dateFormatSwitch.setChecked(true);
			hour24 = true;
		} else {
			dateFormatSwitch.setChecked(false);
			hour24 = false;
		}

		int ver = Build.VERSION.SDK_INT;
		Log.e("version", "" + ver);

		// Skipped once "wallpaper" is "Changed". The blur and saveBackgroundImage run only while
		// "default" is not "created", so a later launch keeps the blurred background: API 17 and
		// below use radius 40, newer levels use the context-based helper.
		if (!loadPref("wallpaper").equalsIgnoreCase("Changed")) {

			// The copy of theme_1.jpg that copyAssetsToStorage places in the lockscreen folder, if
			// such an asset exists.
			File imgFile = new File(Environment.getExternalStorageDirectory()
					+ "/lockscreen/theme_1.jpg");

			if (imgFile.exists()) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inPreferredConfig = Bitmap.Config.ARGB_8888;

				backgroundBitmap = BitmapFactory.decodeFile(
						imgFile.toString(), options);
				if (ver <= 17) {

					if (!loadPref("default").equalsIgnoreCase("created")) {
						backgroundBitmap = BlurHelper.blurWithRadius(
								backgroundBitmap, 40);
						saveBackgroundImage();
						savePref("default", "created");
					}
				} else {
					if (!loadPref("default").equalsIgnoreCase("created")) {
						backgroundBitmap = BlurHelper.blurWithContext(
								getApplicationContext(), backgroundBitmap);
						saveBackgroundImage();
						savePref("default", "created");
					}
				}
			} else {
				Log.w("file ", "not exist");
			}
		}

		appIndexClient = new ApiClientBuilder(this).addApi(AppIndexing.API).build();
	}

	// Copies the bundled .jpg assets to the "lockscreen" folder the first time it is created.
	private void copyAssetsToStorage() {

		// Listing "" returns the names at the root of the assets; if it throws, files stays null
		// and the folder below is still created empty.
		AssetManager assetManager = getAssets();
		String[] files = null;
		try {
			files = assetManager.list("");
		} catch (IOException e) {
			Log.e("tag", "Failed to get asset file list.", e);
		}

		File lockscreenfile = new File(Environment.getExternalStorageDirectory(), "lockscreen");
		// Copying happens only when the folder is created here; once it exists, later calls copy
		// nothing, even if it is empty.
		if(!lockscreenfile.exists())
		{
			lockscreenfile.mkdirs();
			if (files != null) {
				for (String filename : files) {
					InputStream in = null;
					OutputStream out = null;
					try {
						// The match is a case-sensitive substring test, so "a.jpg" is copied but
						// "a.JPG" is skipped.
						if(filename.contains(".jpg"))
						{

						in = assetManager.open(filename);
						File outFile = new File(Environment.getExternalStorageDirectory()+"/lockscreen/", filename);
						out = new FileOutputStream(outFile);
						copyStream(in, out);
						}

					} catch (IOException e) {
						Log.e("tag", "Failed to copy asset file: " + filename, e);
					}
					finally {
						// Both streams are closed in finally, so a failure on one file does not
						// stop the loop; errors while closing are ignored.
						if (in != null) {
							try {
								in.close();
							} catch (IOException e) {

							}
						}
						if (out != null) {
							try {
								out.close();
							} catch (IOException e) {

							}
						}
					}
				}
			}
		}
	}



	/**
	 * Copies in 1024-byte chunks and writes only the bytes read: a 2500-byte asset is written as
	 * 1024, 1024 and 452; the caller closes both streams.
	 */
	private void copyStream(InputStream in, OutputStream out)
			throws IOException {
		byte[] buffer = new byte[1024];
		int read;
		while ((read = in.read(buffer)) != -1) {
			out.write(buffer, 0, read);
		}
	}

	/**
	 * Trims the name before checking, so " theme_2.jpg " looks for lockscreen/theme_2.jpg on
	 * external storage.
	 */
	public static boolean hasLockscreenFile(String fileName) {
		File file = new File(Environment.getExternalStorageDirectory()+"/lockscreen/"+fileName.trim());
		return file.exists();
	}
	/**
	 * Requires backgroundBitmap to be non-null; it is called only after a blur in onCreate,
	 * encodes a JPEG at quality 100 in memory, then writes it to background.jpg in the
	 * dot-prefixed ".LockScreen7" folder, replacing the previous content.
	 */
	protected void saveBackgroundImage()
	{
		File myDir = new File(Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/.LockScreen7");
		if (!myDir.exists()) {
			myDir.mkdirs();
		}

		ByteArrayOutputStream ba = new ByteArrayOutputStream();
		backgroundBitmap.compress(Bitmap.CompressFormat.JPEG, 100, ba);
		try {
			SimpleDateFormat csvSDF = new SimpleDateFormat("yyyyMMdd_HHmmss",
					Locale.getDefault());
			Date date = new Date();
			csvSDF.format(date);

			File file = new File(
					Environment.getExternalStorageDirectory().getAbsolutePath()
							+ "/.LockScreen7/" + "background" + ".jpg");
			file.createNewFile();
			try (FileOutputStream fo = new FileOutputStream(file)) {
				fo.write(ba.toByteArray());
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	/**
	 * Saves the new "Enable" value first, then starts or stops the service and sets the switch
	 * from serviceEnabled, so the switch always follows the stored state.
	 */
	public void setEnableDisable(View v) {

		if (serviceEnabled) {
			Log.e("service", "started");
			savePref("Enable", "Yes");
			startLockService();
			serviceEnabled = false;
			enableSwitch.setChecked(true);
		} else {
			Log.e("service", "stopped");
			savePref("Enable", "No");
			stopLockService();
			serviceEnabled = true;
			enableSwitch.setChecked(false);
		}

	}

	/**
	 * The next screen is started before the interstitial is shown, and the ad is shown only if
	 * loaded.
	 */
	public void setTheme(View v) {
		startActivity(new Intent(this, Activity_Select_Theme.class));

		if (interstitialAd.isAdLoaded())
			interstitialAd.show();
	}

	/**
	 * Opens Activity_SetPass with type 2 and a current-passcode prompt when a passcode is set,
	 * otherwise with type 0.
	 */
	public void setPass(View v) {

		if (loadPref("SetPasscode").equalsIgnoreCase("Yes")) {

			Intent intent = new Intent(this, Activity_SetPass.class);
			intent.putExtra("type", 2);
			intent.putExtra("message", "Enter Current passcode");
			startActivity(intent);
		} else {

			Intent intent = new Intent(this, Activity_SetPass.class);
			intent.putExtra("type", 0);
			startActivity(intent);
		}

		if (interstitialAd.isAdLoaded())
			interstitialAd.show();
	}

	/**
	 * Type 1 is sent only when a passcode exists; otherwise a toast appears and no ad is shown.
	 */
	public void removePass(View v) {

		if (loadPref("SetPasscode").equalsIgnoreCase("Yes")) {

			Intent intent = new Intent(this, Activity_SetPass.class);
			intent.putExtra("type", 1);
			startActivity(intent);
			if (interstitialAd.isAdLoaded())
				interstitialAd.show();
		} else {
			Toast.makeText(this, "No Passcode To Remove",
					2000).show();
		}

	}

	public void setLoveImage(View v) {
		startActivity(new Intent(this, Activity_Set_LoveImage.class));
		if (interstitialAd.isAdLoaded())
			interstitialAd.show();

	}

	public void SysLock(View v) {
		startActivity(new Intent(this, DialogForLock.class));

	}

	public void changeAnim(View v) {
		startActivity(new Intent(this, Activity_Animation.class));
		if (interstitialAd.isAdLoaded())
			interstitialAd.show();
	}

	/**
	 * Flips hour24 and the "Hours" flag together, then sets the switch from the new value.
	 */
	public void dateFormate(View v) {

		if (hour24) {
			Log.e("hour", "12");
			savePref("Hours", "No");
			hour24 = false;

		} else {
			Log.e("hour", "24");
			savePref("Hours", "Yes");
			hour24 = true;
		}
		dateFormatSwitch.setChecked(hour24);
	}

	/**
	 * Only turning the sound on plays the sample as a preview.
	 */
	public void lockSound(View v) {

		if (soundOn) {
			Log.e("sound", "off");
			savePref("Sound", "No");
			soundOn = false;

		} else {
			Log.e("sound", "on");
			savePref("Sound", "Yes");
			if (lockSoundPlayer != null)
				lockSoundPlayer.start();
			soundOn = true;
		}
		lockSoundSwitch.setChecked(soundOn);
	}

	/**
	 * Turning vibration on gives one 500 ms vibration through vibrate as a preview.
	 */
	public void lockVri(View v) {

		if (vibrationOn) {
			Log.e("vibration", "off");
			savePref("Vibration", "No");
			vibrationOn = false;

		} else {
			Log.e("vibration", "on");
			savePref("Vibration", "Yes");
			vibrate();
			vibrationOn = true;
		}
		vibrationSwitch.setChecked(vibrationOn);

	}

	private void savePref(String key, String value) {
		SharedPreferences preferences = getSharedPreferences("pref",
				MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(key, value);
		editor.commit();
	}

	/**
	 * Returns "0" for a missing key; onCreate treats that value as unset for "LoveName", "Sound"
	 * and others.
	 */
	private String loadPref(String key) {
		SharedPreferences preferences = getSharedPreferences("pref",
				MODE_PRIVATE);
		String str = preferences.getString(key, "0");
		return str;
	}

	private void vibrate() {
		// Get instance of Vibrator from current Context
		Vibrator v = (Vibrator) getApplicationContext().getSystemService(
				Context.VIBRATOR_SERVICE);
		// Vibrate for 500 milliseconds
		v.vibrate(500L);
	}

	public void stopLockService() {
		Intent intent = new Intent(this, MyService.class);
		stopService(intent);
	}

	public void startLockService() {
		Intent intent = new Intent(this, MyService.class);
		startService(intent);
	}

	/**
	 * appIndexClient is built in onCreate, which runs before onStart, so it exists here; onStop
	 * ends the same action before disconnecting.
	 */
	@Override
	public void onStart() {
		super.onStart();

		appIndexClient.connect();
		IndexAction viewAction = IndexAction.create("http://schema.org/ViewAction",
				"love lock screen", Uri.parse("http://host/path"),
				Uri.parse("android-app://pelvoza.photo.lovelockscreen/http/host/path"));
		AppIndexing.INDEX_API.start(appIndexClient, viewAction);
	}

	@Override
	public void onStop() {
		super.onStop();

		// Built with the same values as in onStart, so the action ended matches the one started.
		IndexAction viewAction = IndexAction.create("http://schema.org/ViewAction",
				"love lock screen", Uri.parse("http://host/path"),
				Uri.parse("android-app://pelvoza.photo.lovelockscreen/http/host/path"));
		AppIndexing.INDEX_API.end(appIndexClient, viewAction);
		appIndexClient.disconnect();
	}

}
