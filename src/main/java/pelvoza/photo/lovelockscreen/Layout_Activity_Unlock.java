/*
 * Builds and runs a lock-screen overlay view. A static factory inflates it and keeps the context
 * and parent group in static fields. On inflation the view binds its child views and shows two
 * masked passcode photos, the clock and date, and a background photo. It also presets
 * quick-setting toggles from the current system state, then hands this view to listeners from
 * another package for each toggle, seek bar, drawer event and media button. A receiver for
 * ACTION_TIME_TICK is registered at inflation and unregistered by recycleResources or on detach,
 * which also drop bitmaps and view references.
 */
package pelvoza.photo.lovelockscreen;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SlidingDrawer;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import pelvoza.photo.lovelockscreen.shimmer.ShimmerTextView;

import java.io.File;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import unnamed.StorageDirectory;
import unnamed.ExternalStorageDirectory;
import unnamed.PicturesDirLocator;
import unnamed.TimeTickReceiver;
import unnamed.ScreenRotationListener;
import unnamed.RingerModeListener;
import unnamed.AirplaneModeListener;
import unnamed.NextSongClickListener;
import unnamed.PrevSongClickListener;
import unnamed.PlayPauseToggleListener;
import unnamed.CameraClickListener;
import unnamed.TimerClickListener;
import unnamed.CalculatorClickListener;
import unnamed.BrightnessSeekListener;
import unnamed.DrawerScrollListener;
import unnamed.VolumeSeekListener;
import unnamed.DrawerOpenListener;
import unnamed.DrawerCloseListener;
import unnamed.TorchToggleListener;
import unnamed.HotspotToggleListener;
import unnamed.TorchCheckListener;
import unnamed.WifiCheckListener;
import unnamed.BluetoothSwitchListener;
import unnamed.WifiApManager;
import unnamed.ShimmerAnimator;

/**
 * A RelativeLayout whose constructors only pass through; all setup happens in onFinishInflate, so
 * it is meant to be created by inflating R.layout.unlock through inflateLayout.
 */
public class Layout_Activity_Unlock extends RelativeLayout{
	public TranslateAnimation slideAnimation;
	/**
	 * Static because inflateLayout sets them before the view exists; the blinkAnimation
	 * initializer and onFinishInflate both read appContext.
	 */
	private static ViewGroup parentGroup;
	private static Context appContext;
	/**
	 * Set in onFinishInflate to the most recently inflated view.
	 */
	private static Layout_Activity_Unlock instance=null;
	public TextView timeText, dayText;
	public ImageView slideButton;
	public SlidingDrawer drawer;
	public ShimmerTextView slideText;
	public ToggleButton lockToggle;
	public ToggleButton wifiToggle, btToggle, flashToggle;
	ToggleButton stopwatchToggle, calculatorToggle, flightModeToggle;
	public ToggleButton muteToggle;
	public Typeface lightFont;
	public Typeface headlineFont;
	public ImageView brightnessLowImage, brightnessHighImage;
	public ImageView playImage, nextImage, prevImage;
	Bitmap background;
	BroadcastReceiver timeReceiver;
	public WifiManager wifiManager;
	public AudioManager audioManager;
	/**
	 * torchOn starts false in onFinishInflate; mobileDataOn is set there as the inverse of the
	 * hotspot state.
	 */
	public boolean torchOn, mobileDataOn;
	public RelativeLayout mobileDataLayout;
	public RelativeLayout hotspotLayout;
	public float brightnessRatio = 0.5f;
	/**
	 * Loaded while the object is constructed, from the static appContext, so inflateLayout must
	 * have stored a context before inflation reaches this constructor.
	 */
	public Animation blinkAnimation = AnimationUtils.loadAnimation(appContext, R.anim.imgviewblink);

	public boolean drawerOpen = false;
	private Camera camera;
	public Camera.Parameters cameraParameters;
	Button cameraButton, calculatorButton, stopwatchButton;
	private StorageDirectory storageHelper = null;
	/**
	 * passIds and passTextIds pair by index: image i and text box i show passcode slot i, read
	 * from preference PASS_KEY i.
	 */
	int[] passIds = {R.id.img0, R.id.img1};
	int [] passTextIds = {R.id.txt0,R.id.txt1};
	/**
	 * borderDrawables[k] is the outline drawn around a photo masked by patternDrawables[k]; k is
	 * PASS_SHAPE minus 2 for shapes 2 to 6.
	 */
	int[] borderDrawables = {R.drawable.ic_pattern_2_border, R.drawable.ic_pattern_3_border,
			R.drawable.ic_pattern_4_border, R.drawable.ic_pattern_5_border,
			R.drawable.ic_pattern_6_border};
	int[] patternDrawables = {R.drawable.ic_pattern_2, R.drawable.ic_pattern_3,
			R.drawable.ic_pattern_4, R.drawable.ic_pattern_5,
			R.drawable.ic_pattern_6};
	public boolean musicPlaying = false;

	/**
	 * Index 0 is the left half of the heart and index 1 the right, matching passcode slots 0 and 1
	 * when PASS_SHAPE is 1.
	 */
	int[] heartShapes = {R.drawable.ic_heartshap_left, R.drawable.ic_heartshap_right};
	int[] heartMasks = {R.drawable.ic_heartshap_left_mask, R.drawable.ic_heartshap_right_mask};
	public RelativeLayout passwordLayout;
	/**
	 * Default shared preferences holding PASS_SHAPE and the PASS_KEY entries; distinct from the
	 * file named pref that getPref reads.
	 */
	SharedPreferences prefs;

	public Layout_Activity_Unlock(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public Layout_Activity_Unlock(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Layout_Activity_Unlock(Context context) {
		super(context);
	}
	/**
	 * Stores context and parent before inflating, because construction and onFinishInflate read
	 * them; attachToRoot is false, so nothing shows until attachView adds the view to the same
	 * parent.
	 */
	public static Layout_Activity_Unlock inflateLayout(Context context,ViewGroup parent){
		appContext = context;
		parentGroup = parent;
		return (Layout_Activity_Unlock) LayoutInflater.from(context).inflate(R.layout.unlock, parent, false);
	}
	/**
	 * Undoes attachView and inflation: unregisters the tick receiver, removes the view from
	 * parentGroup, recycles the background and drops view references. All steps share one try, so
	 * an exception from any step, such as unregistering a receiver that is not registered, skips
	 * every step after it.
	 */
	public void recycleResources(){

		try {

			appContext.unregisterReceiver(timeReceiver);
			// Nulled so onDetachedFromWindow, which removeView below triggers if the view is
			// attached, does not unregister it a second time.
			timeReceiver = null;

			parentGroup.removeView(this);
			clearFocus();

			if (background != null) {
				// Recycled before the reference is dropped so pixel memory is freed now rather
				// than at garbage collection; nothing may draw this bitmap afterwards.
				background.recycle();
				background = null;
			}
			if (blurredHeader!=null) {
				blurredHeader.refreshDrawableState();;
				blurredHeader=null;
			}
			if (batteryImage != null) {

				batteryImage = null;
			}
			if (missedCallImage != null) {

				missedCallImage = null;
			}
			if (messageImage != null) {
				messageImage = null;
			}
			if (slideButton != null) {
				slideButton = null;
			}
			if (brightnessLowImage != null) {
				brightnessLowImage = null;
			}
			if (brightnessHighImage != null) {
				brightnessHighImage = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Adds the view to the parent saved by inflateLayout; call it only while the view has no
	 * parent, since addView throws otherwise and sits outside the try.
	 */
	public void attachView() {

		parentGroup.addView(this);
		try {
			requestFocus();
			requestLayout();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**
	 * For each passcode slot, shows the stored photo through showPassImage when PASS_KEY i exists;
	 * otherwise sizes the empty text boxes so two fit across the screen. Any exception, including
	 * a non-numeric ScreenWidth, is swallowed and leaves the remaining slots untouched.
	 */
	public void setPassCode(int[] ids)
	{
		try {
			int w = Integer.parseInt(getPref("ScreenWidth"));
			ImageView iv;
			ViewGroup.LayoutParams layoutParams;
			for(int i=0; i<ids.length; i++) {    	
				iv = (ImageView) findViewById(ids[i]);
				TextView txt = (TextView) findViewById(passTextIds[i]);
				// txt1 is always the second box, so both boxes get the same size whichever slot
				// runs.
				TextView txt1 = (TextView) findViewById(R.id.txt1);
				if(prefs.getString("PASS_KEY"+i, null)!=null){
					showPassImage(iv, decodeBase64(prefs.getString("PASS_KEY"+i, null)), i);
				} else {
					Bitmap bitmap =   BitmapFactory.decodeResource(getResources(), patternDrawables[i]);
					// Shrinks only when two default patterns would not fit side by side: with w
					// 720, a 400 px pattern (800 needed) and density 2, each box becomes 360 minus
					// 40, so 320 px square.
					if(w < (bitmap.getWidth())*2){
						Log.w("ok", "ok-"+(bitmap.getWidth())*2);
						layoutParams= txt.getLayoutParams();
						layoutParams.width =  (int)((w/2) - dpToPx(20));
						layoutParams.height =  (int)((w/2) - dpToPx(20));
						txt.setLayoutParams(layoutParams);
						txt1.setLayoutParams(layoutParams);
					}
				}
			}
		} catch (Exception e) {

		} 
	}

	/**
	 * Cuts the photo to the outline chosen by PASS_SHAPE and shows it in iv with a matching
	 * border; a null photo only shows a toast.
	 */
	public void showPassImage(ImageView iv, Bitmap bitmapOriginal,  int i){
		if(bitmapOriginal==null){
			Toast.makeText(getContext(), "Please take image first", Toast.LENGTH_SHORT).show();
		} else {
			Log.w("original", "original-"+bitmapOriginal.getWidth());
			Bitmap mask = null;
			int borderId=0;
			ViewGroup.LayoutParams layoutParams;
			// Shape 1, the default, uses a different heart half for each slot; shapes 2 to 6 use
			// the same pattern and border for both slots.
			switch (prefs.getInt("PASS_SHAPE", 1)) {
			case 1:
				mask = BitmapFactory.decodeResource(getResources(), heartMasks[i]);
				borderId = heartShapes[i];
				break;
			case 2:
				mask = BitmapFactory.decodeResource(getResources(), patternDrawables[0]);
				borderId = borderDrawables[0];
				break;
			case 3:
				mask = BitmapFactory.decodeResource(getResources(), patternDrawables[1]);
				borderId = borderDrawables[1];
				break;
			case 4:
				mask = BitmapFactory.decodeResource(getResources(), patternDrawables[2]);
				borderId = borderDrawables[2];
				break;
			case 5:
				mask = BitmapFactory.decodeResource(getResources(), patternDrawables[3]);
				borderId = borderDrawables[3];
				break;
			case 6:
				mask = BitmapFactory.decodeResource(getResources(), patternDrawables[4]);
				borderId = borderDrawables[4];
				break;
			default:
				mask = BitmapFactory.decodeResource(getResources(), patternDrawables[prefs.getInt("PASS_SHAPE", 1)]);
				borderId = borderDrawables[i];		
				break;
			}

			// The photo is stretched to the mask's exact size, ignoring aspect ratio, so both
			// bitmaps line up at the origin during compositing.
			Bitmap bitmap = Bitmap.createScaledBitmap(bitmapOriginal, mask.getWidth(), mask.getHeight(), false);
			Bitmap output = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);

			Log.w("original", "original-"+bitmap.getWidth());

			Canvas canvas = new Canvas(output);

			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

			// DST_IN keeps the photo only where the mask is opaque, taking its alpha from the
			// mask.
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

			// The photo must be drawn first: DST_IN then uses the mask's alpha to keep or clear
			// the pixels already on the canvas.
			canvas.drawBitmap(bitmap, 0.0F, 0.0F, null);

			canvas.drawBitmap(mask, 0.0F, 0.0F, paint);

			paint.setXfermode(null);
			try{
				iv.setImageBitmap(output);
			} catch (Exception e) {
				Log.w("error", "" + e.toString());

				Bitmap retryOutput = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);

				Canvas canvas2 = new Canvas(retryOutput);

				Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);

				paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

				canvas2.drawBitmap(bitmap, 0.0F, 0.0F, null);

				canvas2.drawBitmap(mask, 0.0F, 0.0F, paint2);

				paint2.setXfermode(null);
				try{
					iv.setImageBitmap(retryOutput);
				} catch (Exception e2) {}
			}
			TextView txt = (TextView) findViewById(passTextIds[i]);
			// Clears the placeholder background of the slot's text box now that the image shows.
			txt.setBackgroundResource(0);
			int w = Integer.parseInt(getPref("ScreenWidth"));
			// Same sizing rule as setPassCode, measured against the mask width.
			if(w < (mask.getWidth())*2){
				Log.w("ok", "ok-"+(mask.getWidth())*2);
				layoutParams= iv.getLayoutParams();
				layoutParams.width =  (int)((w/2) - dpToPx(20));
				layoutParams.height =  (int)((w/2) - dpToPx(20));
				iv.setLayoutParams(layoutParams);
			}
			// FIT_XY stretches the masked image to the possibly shrunk view, and the border
			// drawable sits behind it as background.
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
			iv.setBackgroundResource(borderId);
		}}

	/**
	 * Rounds to the nearest whole pixel before returning it as a float: 20 dp at density 1.5 gives
	 * 30.5, truncated to 30.
	 */
	public float dpToPx(int dp) {
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		int px = (int) (dp * displayMetrics.density + 0.5f);
		return px;
	}

	/**
	 * Turns a PASS_KEY preference string back into a bitmap for showPassImage.
	 */
	public static Bitmap decodeBase64(final String input) {
		// Malformed Base64 throws; valid Base64 that is not an image
		// gives null.
		final byte[] decodedByte = Base64.decode(input, Base64.DEFAULT);
		return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);
	}

	/**
	 * Runs once the layout's children exist. Binds them, fills every display from current state,
	 * and attaches listeners last, so the setChecked and setProgress calls before that do not fire
	 * them.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		// Published before the rest of setup, so getInstance returns this view even if a later
		// step throws.
		instance=this;
		passwordLayout = (RelativeLayout) findViewById(R.id.lout_password);
		loveNameText = (TextView) findViewById(R.id.txt_lovename);
		loveNameText.setText(getPref("LoveName"));

		// Must be assigned before setPassCode, which reads it.
		prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

		setPassCode(passIds);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
			storageHelper = new PicturesDirLocator();
		} else {
			storageHelper = new ExternalStorageDirectory();
		}


		lightFont = Typeface.createFromAsset(appContext.getAssets(),"lightfont.otf");
		headlineFont = Typeface.createFromAsset(appContext.getAssets(),"HelveticaNeueLTStd-Lt-large-less-greater.otf");

		wifiManager = (WifiManager) appContext.getSystemService(appContext.WIFI_SERVICE);
		bluetoothAdapter=BluetoothAdapter.getDefaultAdapter();
		audioManager = (AudioManager)appContext.getSystemService(appContext.AUDIO_SERVICE);

		slideButton=(ImageView) findViewById(R.id.slideButton);

		brightnessBar=(SeekBar) findViewById(R.id.seekbar_birghtness);
		volumeBar=(SeekBar) findViewById(R.id.seekbar_sound);

		calculatorButton = (Button) findViewById(R.id.img_calcultor);
		stopwatchButton = (Button) findViewById(R.id.img_stopwatch);
		cameraButton =  (Button) findViewById(R.id.img_camera);
		flashToggle = (ToggleButton) findViewById(R.id.img_flash);
		wifiToggle= (ToggleButton) findViewById(R.id.img_wifi);

		btToggle= (ToggleButton) findViewById(R.id.img_bluethooth);
		muteToggle=(ToggleButton) findViewById(R.id.img_mute);
		lockToggle= (ToggleButton) findViewById(R.id.img_lock);
		flightModeToggle = (ToggleButton) findViewById(R.id.img_flightmode);
		stopwatchToggle = (ToggleButton) findViewById(R.id.img_stopwatch);
		calculatorToggle = (ToggleButton) findViewById(R.id.img_calcultor);

		mobileDataLayout = (RelativeLayout) findViewById(R.id.laymobiledata);
		hotspotLayout = (RelativeLayout) findViewById(R.id.layhotsport);
		missedCallImage=(ImageView) findViewById(R.id.img_misscall);
		messageImage=(ImageView)findViewById(R.id.img_msg);
		drawer = (SlidingDrawer) findViewById(R.id.SlidingDrawer);
		batteryImage = (ImageView) findViewById(R.id.img_battery_status);
		slideText = (ShimmerTextView) findViewById(R.id.side);
		arrowImage = (ImageView) findViewById(R.id.arr);
		mainLayout = (RelativeLayout) findViewById(R.id.main);
		noteText = (TextView) findViewById(R.id.note);
		playImage = (ImageView) findViewById(R.id.img_play);
		nextImage = (ImageView) findViewById(R.id.img_next);
		prevImage = (ImageView) findViewById(R.id.img_prv);


		// Shows the note view only below API 19.
		if (Build.VERSION.SDK_INT < 19) {
			noteText.setVisibility(View.VISIBLE);
		} else {
			noteText.setVisibility(View.GONE);

		}



		telephonyManager = (TelephonyManager)appContext.getSystemService(Context.TELEPHONY_SERVICE);

		blurredHeader = (ScrollableImageView) findViewById(R.id.blurred_image_header);

		// The background photo is fitted to this width, and the header is given the same width.
		int actualWidth= getScreenWidth(appContext);
		blurredHeader.setScreenWidth(actualWidth);
		// Looks for background.jpg in the hidden .LockScreen7 folder at the root of external
		// storage.
		File f = new File( 	 Environment.getExternalStorageDirectory().getAbsolutePath()
				+ File.separator + ".LockScreen7" +File.separator + "background.jpg");

		if(f.exists()){
			background = BitmapFactory.decodeFile(f.getAbsolutePath());
		}
		// A file that does not decode leaves the header without an image.
		if(background != null){
			// Flipped top to bottom first, then scaled to screen width keeping its aspect: a 1080
			// by 1920 photo on a 720 px screen has ratio 1.78 and becomes 720 by 1280.
			background = mirrorBitmap(background, 1);
			float ratio= ((float)background.getHeight()/(float) background.getWidth());
			float actualHeight = ratio * actualWidth;
			background= Bitmap.createScaledBitmap(background, actualWidth, (int)actualHeight, false);
			blurredHeader.setoriginalImage(background);
		}

		brightnessLowImage = (ImageView) findViewById(R.id.img_brglow);
		brightnessHighImage = (ImageView) findViewById(R.id.img_brghigh);



		slideText.setText("> slide to unlock");
		slideText.setTypeface(headlineFont);
		shimmerAnimator = new ShimmerAnimator();
		shimmerAnimator.setDuration(3700);
		shimmerAnimator.setStartDelay(100);
		shimmerAnimator.start(slideText);

		timeText = (TextView) findViewById(R.id.txt_time);
		dayText = (TextView) findViewById(R.id.txt_day);


		// The receiver gets this view and stays registered with appContext until recycleResources
		// or onDetachedFromWindow unregisters it; the lines below set the clock once for the
		// current minute.
		timeReceiver= new TimeTickReceiver(this);
		appContext.registerReceiver(timeReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
		Calendar calendar = Calendar.getInstance();  

		// Calendar.HOUR runs 0 to 11; both parts are padded to two digits and an hour of 00 shows
		// as 12, giving a 12-hour clock such as 12:07 just after midnight.
		int hour = calendar.get(Calendar.HOUR);  
		int minute = calendar.get(Calendar.MINUTE);
		int amPm = calendar.get(Calendar.AM_PM);
		int date = calendar.get(Calendar.DATE);

		Log.i("AM PM", amPm+"");

		String thedate=String.valueOf(date);
		String timeHour=String.valueOf(hour);
		String timeMinute=String.valueOf(minute);
		if(timeMinute.length()<2)
			timeMinute="0"+timeMinute;
		if(timeHour.length()<2)
			timeHour="0"+timeHour;  
		if(timeHour.equalsIgnoreCase("00"))
			timeHour="12";
		// With the Hours preference set to Yes the clock becomes 24-hour: 12 AM turns into 00 and
		// PM hours gain 12, so 3:05 PM, read as 03, shows 15:05. getPref returns 0 for an unset
		// key, which keeps the 12-hour form.
		if(getPref("Hours").equalsIgnoreCase("Yes")){
			Log.i("hrs1", String.valueOf(Integer.parseInt(timeHour)));
			if (amPm==Calendar.AM && timeHour.trim().equalsIgnoreCase("12")) {
				timeHour="00";

			}

			else if(amPm==Calendar.PM){
				Log.i("hrs2", String.valueOf(Integer.parseInt(timeHour)));
				// HOUR is never 12; a 12 here comes from the 00 rewrite above, so noon stays 12.
				if(timeHour.trim().equalsIgnoreCase("12"))
					timeHour="12";

				else
					timeHour=String.valueOf(Integer.parseInt(timeHour)+12);
			}
		}


		timeText.setTypeface(lightFont);
		dayText.setTypeface(headlineFont);
		timeText.setText(timeHour+":"+timeMinute);
		// The day line reads weekday name, day of month, then full month name, formatted in the
		// default locale.
		dayText.setText(new SimpleDateFormat("EEEE").format(new Date())+", "+thedate+" "+new SimpleDateFormat("MMMMMMMMM").format(calendar.getTime()));



		// Reads AIRPLANE_MODE_ON with default 0; when on, the bgservice singleton's network icons
		// are hidden and its flight icon set, so that service must already have an instance.
		if(Settings.System.getInt(appContext.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0) == 1){

			bgservice.getInstance().networkIcon.setVisibility(View.GONE);   
			bgservice.getInstance().noNetworkText.setVisibility(View.GONE); 
			bgservice.getInstance().operatorText.setVisibility(View.GONE); 
			bgservice.getInstance().flightIcon.setImageResource(R.drawable.flight_anim);
			flightModeToggle.setChecked(true);
		}
		else
			flightModeToggle.setChecked(false);


		// Enabling, disabling, enabled and unknown all show the toggle as on.
		if(wifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLED)			{
			wifiToggle.setChecked(false);
		}
		else
			wifiToggle.setChecked(true);
		// Mirrors Bluetooth state on the toggle and on bgservice's Bluetooth icon.
		if(bluetoothAdapter.isEnabled()){
			btToggle.setChecked(true);
			bgservice.getInstance().bluetoothIcon.setVisibility(View.VISIBLE);
		}
		else {
			btToggle.setChecked(false);
			bgservice.getInstance().bluetoothIcon.setVisibility(View.GONE);
		}

		// Only silent mode checks the mute toggle; vibrate counts as not muted.
		if(audioManager.getRingerMode()==AudioManager.RINGER_MODE_SILENT)
		{
			muteToggle.setChecked(true);
		}
		else

			muteToggle.setChecked(false);
		// getInt without a default throws when the rotation setting is missing; the empty catch
		// then leaves toggle and icon as they were. The blink starts in both branches.
		try {
			if (Settings.System.getInt(appContext.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) == 1) {
				bgservice.getInstance().rotateIcon.startAnimation(blinkAnimation);
				lockToggle.setChecked(true);
				bgservice.getInstance().rotateIcon.setVisibility(View.VISIBLE);
			} else {
				bgservice.getInstance().rotateIcon.startAnimation(blinkAnimation);
				lockToggle.setChecked(false);
				bgservice.getInstance().rotateIcon.setVisibility(View.GONE);
			}
		}
		catch(Exception e)
		{}
		//brightness
		try {
			int brightness = android.provider.Settings.System.getInt(appContext.getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS);
			// System brightness 0 to 255 maps to 0 to 100 with integer division: 128 gives 12800 /
			// 255 = 50.
			brightnessBar.setProgress((brightness*100)/255);

			AudioManager am = (AudioManager) appContext.getSystemService(appContext.AUDIO_SERVICE);
			// The volume bar uses the music stream's own scale, so its max and progress need no
			// conversion.
			volumeBar.setMax(am.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
			volumeBar.setProgress(am.getStreamVolume(AudioManager.STREAM_MUSIC));
		} catch(Exception e)
		{}

		drawer.setOnDrawerScrollListener(new DrawerScrollListener(this));
		drawer.setOnDrawerOpenListener(new DrawerOpenListener(this));
		drawer.setOnDrawerCloseListener(new DrawerCloseListener(this));

		// Only logs; the camera button still gets its listener below.
		if (!appContext.getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_CAMERA)) {
			Log.e("err", "Device has no camera!");
		}

		// The torch flag starts off on each inflation, whatever the hardware state.
		torchOn = false;

		// The hotspot is set again to the state it is in, mobileDataOn to its opposite, and the
		// header background follows.
		if (isHotspotEnabled()) {
			setHotspotEnabled(true);
			hotspotLayout.setBackgroundResource(R.drawable.header_bg3);
			mobileDataOn = false;
		} else {

			setHotspotEnabled(false);
			hotspotLayout.setBackgroundResource(R.drawable.header_bg2);
			mobileDataOn = true;
		}

		mobileDataLayout.setOnClickListener(new TorchToggleListener(this));

		hotspotLayout.setOnClickListener(new HotspotToggleListener(this));
		flashToggle.setOnCheckedChangeListener(new TorchCheckListener(this));
		wifiToggle.setOnCheckedChangeListener(new WifiCheckListener(this));

		btToggle.setOnCheckedChangeListener(new BluetoothSwitchListener(this));
		lockToggle.setOnCheckedChangeListener(new ScreenRotationListener(this));

		muteToggle.setOnCheckedChangeListener(new RingerModeListener(this));
		flightModeToggle.setOnCheckedChangeListener(new AirplaneModeListener(this));
		nextImage.setOnClickListener(new NextSongClickListener(this));
		prevImage.setOnClickListener(new PrevSongClickListener(this));
		playImage.setOnClickListener(new PlayPauseToggleListener(this));
		cameraButton.setOnClickListener(new CameraClickListener(this));
		stopwatchToggle.setOnClickListener(new TimerClickListener(this));
		calculatorToggle.setOnClickListener(new CalculatorClickListener(this));

		brightnessBar.setOnSeekBarChangeListener(new BrightnessSeekListener(this));

		volumeBar.setOnSeekBarChangeListener(new VolumeSeekListener(this));

	}



	/**
	 * Queries access-point state through WifiApManager wrapping a freshly looked-up WifiManager.
	 */
	public boolean isHotspotEnabled()
	{
		WifiManager wm = (WifiManager) appContext.getSystemService(appContext.WIFI_SERVICE);
		return WifiApManager.from(wm).isWifiApEnabled();
	}


	/**
	 * Reapplies the current access-point configuration with the new on or off value; does nothing
	 * when WifiApManager.from returns null.
	 */
	private void setHotspotEnabled(boolean value)
	{
		WifiManager wifiManager =
				(WifiManager) appContext.getSystemService(appContext.WIFI_SERVICE);

		WifiApManager wifiApManager = WifiApManager.from(wifiManager);

		if (wifiApManager != null)
		{
			wifiApManager.setWifiApEnabled(wifiApManager.getWifiApConfiguration(), value);
		}
	}
	/**
	 * Calls getDataEnabled by reflection on the TelephonyManager's runtime class.
	 * getDeclaredMethod finds only methods declared on that exact class and throws when absent;
	 * that and any invoke failure are logged and give false.
	 */
	public boolean getMobileDataState()
	{
		try {
			TelephonyManager telephonyService = (TelephonyManager)
					appContext.getSystemService(Context.TELEPHONY_SERVICE);
			Method getMobileDataEnabledMethod = telephonyService.getClass().getDeclaredMethod("getDataEnabled");
			if (null != getMobileDataEnabledMethod)
			{
				boolean mobileDataEnabled = (Boolean)
						getMobileDataEnabledMethod.invoke(telephonyService);
				return mobileDataEnabled;
			}
		}
		catch (Exception ex)
		{
			Log.e("msg","Error getting mobile data state", ex);
		}

		return false;
	}
	/**
	 * Writes the system setting first, then broadcasts ACTION_AIRPLANE_MODE_CHANGED so receivers
	 * pick up the change. If sending fails, a toast shows and the wireless settings screen opens
	 * in a new task.
	 */
	public void setAirplaneMode(boolean enabled){
		Settings.System.putInt(appContext.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, enabled ? 1 : 0);
		// Post an intent to reload
		try{
			Intent intent = new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			appContext.sendBroadcast(intent);
		} catch(Exception e){
			Toast.makeText(appContext, "Setting Opened In Background", 2000).show();
			Intent test=new Intent(Settings.ACTION_WIRELESS_SETTINGS);
			test.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			appContext.startActivity(test);
		}
	}

	/**
	 * These static helpers give code outside this class access to the private camera,
	 * telephonyManager, getPref and setHotspotEnabled of a given view.
	 */
	public static  Camera getCamera(Layout_Activity_Unlock parent)
	{
		return parent.camera;
	}
	public static Camera setCamera(Layout_Activity_Unlock parent,Camera camera)
	{
		return parent.camera = camera;
	}
	public static String getPrefValue(Layout_Activity_Unlock parent,String key)
	{
		return parent.getPref(key);
	}
	public static void setHotspotFromUnlock(Layout_Activity_Unlock parent,boolean value)
	{
		parent.setHotspotEnabled(value);
	}
	public static TelephonyManager getTelephonyManager(Layout_Activity_Unlock parent)
	{
		return parent.telephonyManager;
	}
	/**
	 * Reads strings from the private preference file named pref, not the default preferences; a
	 * missing key yields 0 as text, which callers parse as a number or compare with Yes.
	 */
	private String getPref(String key)
	{
		SharedPreferences pref = appContext.getSharedPreferences("pref", Context.MODE_PRIVATE);
		return pref.getString(key,"0");

	}
	public static Context getAppContext()
	{
		return appContext;
	}
	/**
	 * Frees the same bitmap and references as recycleResources when the view leaves its window, so
	 * cleanup happens even if recycleResources is never called.
	 */
	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		// recycleResources may have unregistered it already.
		if (timeReceiver != null)
			appContext.unregisterReceiver(timeReceiver);
		if (background != null) {
			background.recycle();
			background = null;
		}
		if (blurredHeader!=null) {

			blurredHeader=null;
		}
		if (batteryImage != null) {

			batteryImage = null;
		}

		if (slideButton != null) {
			slideButton = null;
		}

		if (brightnessLowImage != null) {
			brightnessLowImage = null;
		}
		if (brightnessHighImage != null) {
			brightnessHighImage = null;
		}
	}

	/**
	 * Returns the view from the most recent onFinishInflate, or null before any inflation.
	 */
	public static Layout_Activity_Unlock getInstance(){
		return instance;
	}

	/**
	 * Further view and service fields, filled in onFinishInflate; some are nulled again on
	 * cleanup.
	 */
	TextView loveNameText;
	SeekBar brightnessBar;
	ShimmerAnimator shimmerAnimator;
	public BluetoothAdapter bluetoothAdapter;
	ImageView batteryImage,missedCallImage,messageImage,arrowImage;
	private TelephonyManager telephonyManager;
	private ScrollableImageView blurredHeader;
	RelativeLayout mainLayout;
	SeekBar volumeBar;
	TextView noteText;

	/**
	 * Below API 13 reads the width through the older Display.getWidth, from then on through
	 * getSize; the result is in pixels of the default display.
	 */
	@SuppressLint("NewApi")
	public static int getScreenWidth(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		Point size = new Point();
		int width;
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2){
			width = display.getWidth();
		} else {
			display.getSize(size);
			width = size.x;
		}
		return width;
	}

	/**
	 * Returns a flipped copy: type 1 flips top to bottom, type 2 left to right, and any other
	 * value returns null without creating a bitmap.
	 */
	public static Bitmap mirrorBitmap(Bitmap  original, int type) {
		// create new matrix object   
		Matrix matrix = new Matrix();
		if(type == 1){
			// setup vertical mirror transformation
			matrix.preScale(1.0f, -1.0f);
		} else if(type ==2)  {
			// setup horizontal mirror transformation 
			matrix.preScale(-1.0f, 1.0f);
		} else {
			return null;
		}
		// create new flipped bitmap by applying mirror transformation      
		return Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);
	}
	
	
}
