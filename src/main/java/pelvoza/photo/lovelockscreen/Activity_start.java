/*
 * Builds the start screen, which handles permissions, ads, a "more apps" grid and sharing.
 * onCreate requests permissions and measures the display. When a network is up it sets up the ad
 * views and starts either a delayed idle runnable or a LoadAdsTask, based on the getData result.
 * Ad listener classes read and write this activity's private state through the static accessors
 * and fill views through the populate methods. The permission flow chains through
 * onActivityResult: overlay first, then write-settings, then runtime permissions. A back press
 * shows an exit dialog that carries a native ad when online, or a plain confirm dialog when
 * offline.
 */
package pelvoza.photo.lovelockscreen;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.facebook.ads.MediaView;

import java.util.ArrayList;

import safe.data.app.getData;

import unnamed.AdIconClickListener;
import unnamed.AdIconLoadListener;
import unnamed.AdIconLoadListenerThree;
import unnamed.AdIconLoadListenerTwo;
import unnamed.AdImageInfo;
import unnamed.AdError;
import unnamed.AdListener;
import unnamed.AdChoicesView;
import unnamed.AdSlideRunnable;
import unnamed.AdTouchListener;
import unnamed.AdUnitLoadListener;
import unnamed.Ad;
import unnamed.AppIconAdapter;
import unnamed.BaseActivity;
import unnamed.ConfirmDialog;
import unnamed.ConfirmDialogBuilder;
import unnamed.DialogDismissClickListener;
import unnamed.DismissDialogClickListener;
import unnamed.EmptyTouchListener;
import unnamed.ExitDialogClickListener;
import unnamed.ExitKillCallback;
import unnamed.ExitLayoutLoadListener;
import unnamed.InterstitialAd;
import unnamed.LoadAdsTask;
import unnamed.MarketUtils;
import unnamed.NativeAd;
import unnamed.PermissionHelper;
import unnamed.ResourceCache;
import unnamed.SlideGestureListener;
import unnamed.StartIdleRunnable;

/**
 * onAdLoaded acts only on the ad held in mainNativeAd and ignores any other ad that reports to
 * this listener.
 */
public class Activity_start extends BaseActivity  implements AdListener{
	
	/**
	 * Set to the new instance in onCreate. Because it is static, it keeps pointing at this
	 * activity until the next onCreate replaces it.
	 */
	public static Context currentActivity;
	public static final String TAG = Activity_start.class.getSimpleName();
	/**
	 * Request code for the overlay settings screen launched by requestOverlayPermission;
	 * onActivityResult branches on it.
	 */
	public static int overlayRequestCode = 1234;
	/**
	 * Request code for the write-settings screen launched by requestWriteSettingsPermission;
	 * onActivityResult branches on it.
	 */
	public static int writeSettingsRequestCode = 256;
	private static int stateFlag = 1;
	ResourceCache adState = new ResourceCache();
	String statusText = "";
	/**
	 * These static lists are shared by every instance and handed together to AppIconAdapter.
	 * maddClick indexes moreAppPackages by tile position, so the lists line up by index.
	 */
	public static ArrayList moreAppNames = new ArrayList<>();
	public static ArrayList moreAppIconUrls = new ArrayList<>();
	public static ArrayList moreAppPackages = new ArrayList<>();
	private InterstitialAd interstitialAd;
	private int currentIndex = 0;
	private ViewFlipper flipper = null;
	private GestureDetector gestureDetector = null;
	int sdkVersion, sdkLevel;
/*******************Main Ad*******************************/
	private static int splashDelay = 3000;
	private LinearLayout adContainer;
	private  Context appContext;
	private NativeAd mainNativeAd;
	int screenWidth, screenHeight, offset;
	private LayoutInflater layoutInflater;
	private ViewGroup.LayoutParams adLayoutParams;
	private DisplayMetrics displayMetrics;
	public String moreAppsJson;
	private LinearLayout nativeAdContainer;
	Activity_start activity;
	/**
	 * Created during instance setup, so it is bound to the thread that builds the activity.
	 * setupAds posts autoAdRunnable on it and onDestroy removes that callback.
	 */
	public Handler handler =  new Handler();
	private Runnable autoAdRunnable = new AdSlideRunnable(this);
	/**
	 * Compared with displayMetrics.heightPixels, a raw pixel count rather than dp. Screens at or
	 * under 400 px tall take the fixed-density path in dpToPixels.
	 */
	int screenHeightThreshold = 400;
	private AdChoicesView mainAdView;
	public LinearLayout image4Layout, image5Layout,image6Layout;
	/**
	 * Gate for initImageLayouts. It is cleared when the three icon ads start loading and set again
	 * in populateAdImage, so no new batch starts until an icon ad has been populated.
	 */
	public boolean canLoadAds =true;
	/**
	 * Set by setupAds to the screen height left after sizing the native container. The populate
	 * methods compute their own local adHeight and do not read this field.
	 */
	int adHeight =0;
	LinearLayout nativeAdLayout;
	getData nativeBridge;
	public String nativeResult;
/******************More App*****************************************/
	public Bitmap[] moreAppBitmaps = new Bitmap[moreAppIconUrls.size()];
	public CircleImageView add1Image;
	public CircleImageView add2Image;
	public CircleImageView add3Image;
	public CircleImageView add4Image;
	public CircleImageView add5Image;
	public CircleImageView add6Image;
	public TextView add1Text;
	public TextView add2Text;
	public TextView add3Text;
	public TextView add4Text;
	public TextView add5Text;
	public TextView add6Text;
	private int iconSizeDp = 100;
/**********************Exit ADS*********************************************/
	public ConfirmDialog exitDialog;
	public LinearLayout exitAdContainer;
	private NativeAd exitNativeAd;
	private NativeAd firstNativeAd, secondNativeAd,thirdNativeAd; 
	private AdChoicesView firstAdView, secondAdView, thirdAdView, fourthAdView;
	public int childBeforeNext,childBeforePrevious;
	// Accessors used by the listener classes
	public static NativeAd getFirstNativeAd(Activity_start activity) {
		return activity.firstNativeAd;
	}

	public static NativeAd getSecondNativeAd(Activity_start activity) {
		return activity.secondNativeAd;
	}

	public static NativeAd getThirdNativeAd(Activity_start activity) {
		return activity.thirdNativeAd;
	}

	public static NativeAd getMainNativeAd(Activity_start activity) {
		return activity.mainNativeAd;
	}

	public static NativeAd getExitNativeAd(Activity_start activity) {
		return activity.exitNativeAd;
	}

	public static AdChoicesView getFirstAdView(Activity_start activity) {
		return activity.firstAdView;
	}

	public static void setFirstAdView(Activity_start activity, AdChoicesView view) {
		activity.firstAdView = view;
	}

	public static AdChoicesView getSecondAdView(Activity_start activity) {
		return activity.secondAdView;
	}

	public static void setSecondAdView(Activity_start activity, AdChoicesView view) {
		activity.secondAdView = view;
	}

	public static AdChoicesView getThirdAdView(Activity_start activity) {
		return activity.thirdAdView;
	}

	public static void setThirdAdView(Activity_start activity, AdChoicesView view) {
		activity.thirdAdView = view;
	}

	public static AdChoicesView getFourthAdView(Activity_start activity) {
		return activity.fourthAdView;
	}

	public static void setFourthAdView(Activity_start activity, AdChoicesView view) {
		activity.fourthAdView = view;
	}

	public static AdChoicesView getMainAdView(Activity_start activity) {
		return activity.mainAdView;
	}

	public static void setMainAdView(Activity_start activity, AdChoicesView view) {
		activity.mainAdView = view;
	}

	public static LinearLayout getAdContainer(Activity_start activity) {
		return activity.adContainer;
	}

	public static void setAdContainer(Activity_start activity, LinearLayout container) {
		activity.adContainer = container;
	}

	public static LinearLayout getNativeAdContainer(Activity_start activity) {
		return activity.nativeAdContainer;
	}

	public static LayoutInflater getLayoutInflater(Activity_start activity) {
		return activity.layoutInflater;
	}

	public static Context getAppContext(Activity_start activity) {
		return activity.appContext;
	}

	public static ViewFlipper getFlipper(Activity_start activity) {
		return activity.flipper;
	}

	/**
	 * Each of these four getters builds a fresh Animation, so callers never share one animation's
	 * state.
	 */
	public static Animation getSlideInFromRight(Activity_start activity) {
		return activity.createSlideInFromRight();
	}

	public static Animation getSlideOutToLeft(Activity_start activity) {
		return activity.createSlideOutToLeft();
	}

	public static Animation getSlideInFromLeft(Activity_start activity) {
		return activity.createSlideInFromLeft();
	}

	public static Animation getSlideOutToRight(Activity_start activity) {
		return activity.createSlideOutToRight();
	}

	/**
	 * Opens Activity_Home first, then shows the interstitial only if it has finished loading; an
	 * unloaded ad is skipped silently.
	 */
	public void start(View v) {
		Intent it = new Intent(Activity_start.this, Activity_Home.class); 
        startActivity(it); 
        if(interstitialAd.isAdLoaded()) 
        	interstitialAd.show();
	}
	/**
	 * Runs the permission requests, display measuring and ad setup in one pass. The icon views,
	 * appContext and activity are assigned only at the end, after the ad loads have been started.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);
		currentActivity= this; 
		initInterstitialAd();
		// SDK_INT > 21 means API 22 and up. The same threshold gates hasRequiredPermissions and
		// requestStorageAndCameraPermissions.
		if (Build.VERSION.SDK_INT > 21) {
			String[] PERMISSIONS = {
					Manifest.permission.READ_EXTERNAL_STORAGE,
					Manifest.permission.WRITE_EXTERNAL_STORAGE,
					Manifest.permission.READ_PHONE_STATE,
					Manifest.permission.CALL_PHONE,
					Manifest.permission.SEND_SMS,
					Manifest.permission.READ_CONTACTS,
					Manifest.permission.WRITE_CONTACTS,
					Manifest.permission.READ_CALL_LOG,
					Manifest.permission.WRITE_CALL_LOG,
					Manifest.permission.READ_CONTACTS,
					Manifest.permission.WRITE_SETTINGS
			};
			// Request code 1 is shared with requestStoragePermissions and
			// requestStorageAndCameraPermissions, so onRequestPermissionsResult cannot tell the
			// three batches apart.
			PermissionHelper.requestPermissions(this, PERMISSIONS, 1);
			// Starts the chain that continues in onActivityResult. If the overlay is already
			// allowed, nothing is launched and the write-settings step is never reached from here.
			requestOverlayPermission();
		}



		sdkVersion = android.os.Build.VERSION.SDK_INT;
		sdkLevel = android.os.Build.VERSION.SDK_INT;
		
		displayMetrics = new DisplayMetrics();
		// Fills screenHeight and screenWidth, which setupAds and dpToPixels rely on. This must run
		// before setupAds is called below.
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		screenHeight = displayMetrics.heightPixels;
		 screenWidth = displayMetrics.widthPixels;
		 offset = (int) (screenWidth - (screenWidth / 1.045f));
		 offset =0;

		flipper = (ViewFlipper) findViewById(R.id.flipper);
		// The detector is fed only from dispatchTouchEvent. It is created here before any touch
		// can arrive, because a null detector there would throw.
		gestureDetector = new GestureDetector(new SlideGestureListener(this));	
		  // Offline path: no ads are loaded. The container is just sized to a third of the screen
		  // height, for example 1920 / 3 = 640 px on a 1920 px tall display.
		  if (!isNetworkAvailable()) {
	            Display display = getWindowManager().getDefaultDisplay();
	            Point size = new Point();
	            display.getSize(size);
	            int width = size.x;
	            int height = size.y;
	            nativeAdLayout= (LinearLayout) findViewById(R.id.native_ad_container);
	            
	            ViewGroup.LayoutParams adLayoutParams = nativeAdLayout.getLayoutParams();
	            adLayoutParams.height = width;
	            adLayoutParams.height = height/3;
	            nativeAdLayout.setLayoutParams(adLayoutParams);
	            if (Build.VERSION.SDK_INT >= 19) { 
		              getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,2000); 
		              } 
		    }
		  
		  else {
			  // setupAds runs before the getData call, so the ad loads and the 5 s slide runnable
			  // start even if the call below throws.
			  setupAds();
			  try{
	    		  getData nat = new getData();
	    		  nativeBridge = new getData();
	    		  // Both getData instances are built locally. The returned string alone decides
	    		  // which of the two startup paths runs.
	    		  nativeResult = nativeBridge.invokeMemberFuncFromNative(nat);
	    		      // String.matches treats its argument as a regex that must cover the whole
	    		      // string. Only a result exactly equal to "not same" takes the delayed
	    		      // branch; any other value runs LoadAdsTask with the same StartIdleRunnable.
	    		      if (nativeResult.toString().matches("not same")){
		        // Waits splashDelay (3000 ms) before running StartIdleRunnable, without starting
		        // LoadAdsTask.
		        new Handler().postDelayed(new StartIdleRunnable(this), splashDelay);
	    		      }
	    		      else  new LoadAdsTask(this, new StartIdleRunnable(this)).execute();
	    		    }
	    	    catch(Exception e){
	    	    	// Any exception, including a null nativeResult, ends up here as a toast. In
	    	    	// that case neither StartIdleRunnable path is started.
	    	    	Toast.makeText(this,"" +  e.toString(),Toast.LENGTH_SHORT).show();
	    	    }
		  }

			// rate, showMoreAppsDialog and onBackPressed use appContext. They depend on onCreate
			// having reached this line.
			appContext = this;
			add1Image = (CircleImageView) findViewById(R.id.add1_img);
			add2Image = (CircleImageView) findViewById(R.id.add2_img);
			add3Image = (CircleImageView) findViewById(R.id.add3_img);
			add4Image = (CircleImageView) findViewById(R.id.add4_img);
			add5Image = (CircleImageView) findViewById(R.id.add5_img);
			add6Image = (CircleImageView) findViewById(R.id.add6_img);

			add1Text = (TextView) findViewById(R.id.add1_text);
			add2Text = (TextView) findViewById(R.id.add2_text);
			add3Text = (TextView) findViewById(R.id.add3_text);
			add4Text = (TextView) findViewById(R.id.add4_text);
			add5Text = (TextView) findViewById(R.id.add5_text);
			add6Text = (TextView) findViewById(R.id.add6_text);
			 // This replaces the instance created at the top of onCreate. start, clickframe and
			 // onDestroy all work with this later instance.
			 initInterstitialAd();
			 activity =this;
		
	}
	/**
	 * Walks the user through three steps in order: overlay permission, then write-settings, then
	 * the runtime permission batch. Each settings screen returns here with its own request code.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (requestCode == overlayRequestCode) {
			// If the overlay is granted, the flow moves on to write-settings unless that is
			// already allowed, in which case it goes straight to runtime permissions.
			if (Settings.canDrawOverlays(this)) {
				if(Settings.System.canWrite(this))
					requestStoragePermissions();
				else
						requestWriteSettingsPermission();
			}
			else{
				// A refusal reopens the overlay settings screen at once, so the user loops here
				// until the permission is granted.
				requestOverlayPermission();
				Toast.makeText(this, "Please grant permission to use this Application.", Toast.LENGTH_LONG).show();
			}
		}

		// If writing settings is still not allowed, the user gets a hint and the settings screen
		// reopens, looping the same way as the overlay step.
		if(requestCode == writeSettingsRequestCode) {
			if(Settings.System.canWrite(this))
					requestStoragePermissions();
			else {
				Toast.makeText(this, "If settings is already enable,Switch it to disable then enable.", Toast.LENGTH_LONG).show();
				requestWriteSettingsPermission();
			}
		}
		super.onActivityResult(requestCode, resultCode, intent);
	}
		/**
		 * Does nothing below API 23 or when the overlay is already allowed; in both cases
		 * onActivityResult is never called for this step.
		 */
		public void requestOverlayPermission() {
			if (Build.VERSION.SDK_INT > 22) {
				if (!Settings.canDrawOverlays(this)) {
					Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
					startActivityForResult(intent, overlayRequestCode);
				}
			}
		}

		/**
		 * Final step of the chain, reached only once both overlay and write-settings are allowed.
		 */
		private  void requestStoragePermissions(){
			String[] PERMISSIONS = {
					Manifest.permission.READ_EXTERNAL_STORAGE,
					Manifest.permission.WRITE_EXTERNAL_STORAGE,
					Manifest.permission.DISABLE_KEYGUARD,
					Manifest.permission.WRITE_SETTINGS,
					Manifest.permission.SYSTEM_ALERT_WINDOW,
					Manifest.permission.CAMERA,
					Manifest.permission.READ_PHONE_STATE,
					Manifest.permission.ACCESS_COARSE_LOCATION,
					Manifest.permission.ACCESS_WIFI_STATE,
					Manifest.permission.CHANGE_WIFI_STATE,
					Manifest.permission.ACCESS_WIFI_STATE,
					Manifest.permission.WAKE_LOCK
			};
			PermissionHelper.requestPermissions(this, PERMISSIONS, 1);
		}
		private void requestWriteSettingsPermission(){
			Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName()));
			startActivityForResult(intent, writeSettingsRequestCode);
	}


	/********Setup ADS**********************/
	
	void setupAds(){	

		nativeAdContainer =(LinearLayout) findViewById(R.id.native_ad_container);
		adLayoutParams = nativeAdContainer.getLayoutParams();
		int dpToPixels = dpToPixels(50); 
		// Container height is a third of the screen plus 1.5 times 50 dp plus 15 px. Example:
		// height 1920 and xdpi 320 give dpToPixels(50) = 100, so 640 + 100 + 50 + 15 = 805 px.
		adLayoutParams.height= ((screenHeight/3)+dpToPixels)+((dpToPixels/2)+15);
		// Continuing the example: 1920 - 805 = 1115 px.
		adHeight = screenHeight - adLayoutParams.height ;
		
				
		layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// layoutInflater must be set before loading starts, because onAdLoaded inflates the ad
		// unit layout with it.
		loadMainNativeAd();
		initImageLayouts();
		
		
		
		// After 5000 ms autoAdRunnable runs on handler; onDestroy removes it, so it cannot fire
		// after the activity is gone.
		handler.postDelayed(autoAdRunnable ,5000);
	}
	/**
	 * Looks up the three image slots and loads the icon ads only while canLoadAds is true. A
	 * second call before populateAdImage has run does nothing.
	 */
	void initImageLayouts(){
		if(canLoadAds){
			canLoadAds = false;
			image4Layout = (LinearLayout) findViewById(R.id.Image4);
			image5Layout= (LinearLayout) findViewById(R.id.Image5);
			image6Layout = (LinearLayout) findViewById(R.id.Image6);
			loadMoreNativeAds();
		}
		
	}
	/**
	 * Converts dp using the horizontal dpi divided by 160, not the system density. Example: xdpi
	 * 320 turns 50 dp into round(50 * 2.0) = 100 px; a screen 400 px tall or less uses 120, so 50
	 * dp gives round(37.5) = 38 px.
	 */
	public int dpToPixels(int dp) {
		int div = 160;
		DisplayMetrics displayMetrics = this.displayMetrics;
		float density = displayMetrics.xdpi;

		// Small screens use a fixed density of 120 instead of the horizontal dpi.
		if (displayMetrics.heightPixels <= screenHeightThreshold )
			density = 120;
			
		int pixels = Math.round(((dp * (density / div))));
		Log.d(TAG, String.valueOf(displayMetrics.xdpi));
		Log.d("DENSITY_DEFAULT  ", "160");
		return pixels;
	}

	/**
	 * All three ads share one placement id. Each has its own listener class, so each can be routed
	 * to its own slot.
	 */
	private void loadMoreNativeAds() {
		firstNativeAd = new NativeAd(this, getString(R.string.native_placement)); 
		secondNativeAd = new NativeAd(this, getString(R.string.native_placement)); 
		thirdNativeAd = new NativeAd(this, getString(R.string.native_placement)); 
		
		firstNativeAd.setAdListener(new AdIconLoadListener(this));
		secondNativeAd.setAdListener(new AdIconLoadListenerTwo(this));
		thirdNativeAd.setAdListener(new AdIconLoadListenerThree(this));
		
		// The three loads are started back to back without waiting for one another, so their
		// listeners may fire in any order.
		firstNativeAd.load();
		secondNativeAd.load();
		thirdNativeAd.load();
	}


	/**
	 * Results are handled by AdUnitLoadListener, not by this activity's onAdLoaded.
	 */
	private void loadMainNativeAd() {
		mainNativeAd = new NativeAd(this, getString(R.string.native_placement)); 
		mainNativeAd.setAdListener(new AdUnitLoadListener(this));
		mainNativeAd.load();
	}

	/**
	 * Destroys the interstitial and cancels the pending slide runnable before the activity is torn
	 * down.
	 */
	@Override
	protected void onDestroy() {		
		if (interstitialAd != null)  
	        interstitialAd.destroy();  
		handler.removeCallbacks(autoAdRunnable);
	    super.onDestroy();
	}

	/**
	 * Fills a view tree containing the nativeAdIcon1, nativeAdBody1, nativeAdTitle1,
	 * nativeAdMedia1 and nativeAdCallToAction1 ids; a missing id gives a null view and a crash at
	 * first use. Registering parentView at the end makes the whole tree clickable.
	 */
	public void populateNativeAd(NativeAd nativeAd, LinearLayout parentView,
			Context context) {
		// Set the Text.
		ImageView adIcon = (ImageView) parentView.findViewById(R.id.nativeAdIcon1);

		TextView nativeAdBody = (TextView) parentView.findViewById(R.id.nativeAdBody1);
		TextView nativeAdTitle = (TextView) parentView.findViewById(R.id.nativeAdTitle1);


		MediaView nativeAdMedia = (MediaView) parentView.findViewById(R.id.nativeAdMedia1);


		Button nativeAdCallToAction = (Button) parentView.findViewById(R.id.nativeAdCallToAction1);
		// The call-to-action button is forced visible whatever text the ad supplies.
		nativeAdCallToAction.setText(nativeAd.getButtonText());
		nativeAdCallToAction.setVisibility(View.VISIBLE);


		nativeAdTitle.setText(nativeAd.getHeadline());
		nativeAdBody.setText(nativeAd.getBody());

		// Downloading and setting the ad icon.
		NativeAd.loadImage(nativeAd.getIcon(), adIcon);
		
 
		// Download and setting the cover image.
		AdImageInfo coverImage = nativeAd.getImageInfo();
		int coverImageHeight = coverImage.getHeight();
		int coverImageWidth = coverImage.getWidth();

		// Fit the media view to the screen width with the cover's aspect ratio, at most a third of the screen height.
		Display display = ((WindowManager) context.getSystemService(context.WINDOW_SERVICE)).getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		int adWidth = metrics.widthPixels;
		int imageMaxHeight = metrics.heightPixels / 3;

		// Width comes from the full screen width and height keeps the cover's aspect ratio.
		// Example: a 1080 px screen and a 1200 x 628 cover give 1080 / 1200 * 628 = 565 px.
		int adHeight = (int) ((double) adWidth / coverImageWidth * coverImageHeight);
		// Caps the height at a third of the screen. On a 1920 px display a 1000 x 1000 cover would
		// need 1080 px and is cut to 640.
		if (adHeight > imageMaxHeight) {
			adHeight = imageMaxHeight;
		}
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				adWidth, 
				adHeight);
		nativeAdMedia.setLayoutParams(params);
		// Downloading and setting the cover image.
		nativeAdMedia.setNativeAd(nativeAd);	   

		// Wire up the View with the native ad, the whole parent view will be clickable.
		nativeAd.registerView(parentView);




	}
	
	
	/********************* Sub Ad Images********************************/
	public void populateAdImage(NativeAd nativeAd, LinearLayout parentView,
			Context context) {
		// Set the Text.
		CircleImageView adIcon = (CircleImageView) parentView.findViewById(R.id.adImage);
		// Looks up adImage and adTitile in the given slot, so each image slot layout must use
		// those ids.
		TextView nativeAdTitle = (TextView) parentView.findViewById(R.id.adTitile);

		// Downloading and setting the ad icon.
		nativeAdTitle.setText(nativeAd.getHeadline());
		NativeAd.loadImage(nativeAd.getIcon(), adIcon);




		AdImageInfo coverImage = nativeAd.getImageInfo();
		int coverImageHeight = coverImage.getHeight();
		int coverImageWidth = coverImage.getWidth();

		// The icon is square at iconSizeDp (100 dp) through dpToPixels; with xdpi 320 that is 200
		// x 200 px.
		adIcon.setLayoutParams(new LinearLayout.LayoutParams(dpToPixels(iconSizeDp), dpToPixels(iconSizeDp)));
		// Wire up the View with the native ad, the whole parent view will be clickable.
		nativeAd.registerView(parentView);
		// Reopens the gate checked by initImageLayouts once an icon ad has been shown.
		canLoadAds= true;

	}
	@Override
		public void onRequestPermissionsResult(int requestCode,
				String[] permissions, int[] grantResults) {
			switch (requestCode) {
				case 1: {
					if (grantResults.length > 0
							&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
						
					} else {
					
					}
					return;
				}

			}
		}



	/**
	 * Loading starts immediately. Until it finishes, isAdLoaded returns false, so start and
	 * clickframe simply skip showing the ad.
	 */
	private void initInterstitialAd() {  
		interstitialAd = new InterstitialAd(this, getString(R.string.inst_placement));
		interstitialAd.loadAd();
	}

	/**
	 * Opens the store page for this package, lower-cased. The alternate market scheme is used when
	 * MarketUtils reports that market. No fallback is caught if no app handles the URI.
	 */
	public void rate(View v) {
		
		Intent intent = new Intent(Intent.ACTION_VIEW);
		if (MarketUtils.isAmazonMarket(appContext))
			intent.setData(Uri.parse("amzn://apps/android?p=" + getPackageName().toLowerCase()));
		else
			intent.setData(Uri.parse("market://details?id=" + getPackageName().toLowerCase()));
		startActivity(intent);
		
	}

	public void more(View v) {
		Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		// The flags open the developer page as a separate document task that leaves no history
		// entry.
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
				Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
				Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			// Retries the same page without the extra flags when no activity accepts the first
			// intent.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));
		}
	}

	/**
	 * Shares a plain-text store link for this package through the system chooser, with the app
	 * name as subject.
	 */
	public void share(View v) {
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "" + getString(R.string.app_name));
		sharingIntent.putExtra(Intent.EXTRA_TEXT, " https://play.google.com/store/apps/details?id=" + getPackageName().toLowerCase());
		startActivity(Intent.createChooser(sharingIntent, "Share link!"));

		
	}

	/**
	 * Maps tiles Image7 to Image12 onto positions 0 to 5. Any other id falls back to position 0.
	 */
	public void maddClick(View v) {
		int pos = 0 ;
		if (v.getId() ==R.id.Image7)
			pos = 0;
		else  if (v.getId() ==R.id.Image8)
			pos = 1;
		else  if (v.getId() ==R.id.Image9)
			pos = 2;
		else  if (v.getId() ==R.id.Image10)
			pos = 3;
		else  if (v.getId() ==R.id.Image11)
			pos = 4;
		else  if (v.getId() == R.id.Image12)
			pos = 5;
		try {
			// Requires at least pos + 1 entries in moreAppPackages, otherwise get throws. The web
			// page is the fallback when no app handles the market scheme.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + moreAppPackages.get(pos).toString())));
		} catch (android.content.ActivityNotFoundException anfe) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + moreAppPackages.get(pos).toString())));
		}
	
	}
	public static boolean hasPermission(Context context, String permission) {

		// checkCallingOrSelfPermission also passes when only this app holds the permission, so it
		// works outside an IPC call too.
		int result = context.checkCallingOrSelfPermission(permission);
		Log.v("Msg", "permission: " + permission + " = \t\t" + (result == PackageManager.PERMISSION_GRANTED ? "GRANTED" : "DENIED"));
		return result == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Checks every permission without stopping early, so each one is logged. An empty list returns
	 * true.
	 */
	public static boolean hasAllPermissions(Context context, String...permissions) {

		boolean allGranted = true;
		for (String permission : permissions) {

			if (!hasPermission(context, permission))
				allGranted = false;
		}
		return allGranted;
	}

	/**
	 * On API 21 and below this returns true without checking anything.
	 */
	public boolean hasRequiredPermissions() {
		return Build.VERSION.SDK_INT > 21 ? hasAllPermissions(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA) : true;
	}

	public void requestStorageAndCameraPermissions() {
		if (Build.VERSION.SDK_INT > 21) {
			String[] PERMISSIONS = {
					Manifest.permission.READ_EXTERNAL_STORAGE,
					Manifest.permission.WRITE_EXTERNAL_STORAGE,
					Manifest.permission.CAMERA
			};
			PermissionHelper.requestPermissions(this, PERMISSIONS, 1);
	
		}
	}
	@Override
	public void onAdFailedToLoad(Ad ad, AdError error) {
		
	}
	@Override
	public void onAdClicked(Ad ad) {
		Toast.makeText(this, "Ad Clicked", Toast.LENGTH_SHORT).show();
		
	}

	/**
	 * Fills the main ad slot once its ad has loaded. Both layout pieces are reused across loads,
	 * so only the content is refreshed.
	 */
	@Override
	public void onAdLoaded(Ad ad) {
		if (mainNativeAd == null || mainNativeAd != ad) {
			return;
		}

		// Clicking is turned off on the ad before registerView runs inside populateNativeAd.
		mainNativeAd.disableClickable();

		// The ad unit layout goes into the native container once, as AdUnitLoadListener does, and
		// the AdChoicesView is added only once, at index 0, so a repeated load does not stack
		// extra views.
		if (adContainer == null)
			adContainer = (LinearLayout) layoutInflater.inflate(R.layout.dailog_ad_unit, nativeAdContainer);
		if (mainAdView == null) {
			mainAdView = new AdChoicesView(this, mainNativeAd, true);
			adContainer.addView(mainAdView, 0);
		}

			// Registers adContainer, which at this point also holds the AdChoicesView at index 0.
			populateNativeAd(mainNativeAd, adContainer, this);

		mainNativeAd.setOnTouchListener(new EmptyTouchListener(this));
		
		
	}
	/**
	 * Reports true only when an active network exists and is connected. With no active network
	 * getActiveNetworkInfo returns null and this returns false.
	 */
	public boolean isNetworkAvailable() {
	    final ConnectivityManager connectivityManager = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE));
	    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
	    return networkInfo != null && networkInfo.isConnected();
	}


	/**
	 * Handles Image1, Image2 and Image3 when permissions are granted. The interstitial is then
	 * shown for any clicked id, even one that matches none of the three.
	 */
	public  void clickframe(View v)
	{    int id;
        id=v.getId();

		if (hasRequiredPermissions()) {
			if(id==R.id.Image1){
				showMoreAppsDialog();
			}
			else if(id==R.id.Image2){
				rate(v);
			}
			else if(id==R.id.Image3){
				share(v);
			}

			if(interstitialAd.isAdLoaded())
				interstitialAd.show();


		} else {
			// Without the storage and camera permissions, the click only triggers the permission
			// request; the user has to tap again afterwards.
			requestStorageAndCameraPermissions();
		}
	}

	/**
	 * Shows the more-apps grid inside a transparent dialog. The footer dismisses it.
	 */
	public void showMoreAppsDialog (){
		final ConfirmDialog moreAppsDialog = new ConfirmDialogBuilder(appContext)
		.setBackground(android.R.color.transparent)
		.setLayout(R.layout.dailog_more_app, false).create();
		moreAppsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		GridView gridview = (GridView) moreAppsDialog.getContentView().findViewById(R.id.gridView1);
		gridview.setSelection(1);
		RelativeLayout footer =(RelativeLayout) moreAppsDialog.getContentView().findViewById(R.id.footer);
		footer.setOnClickListener(new DialogDismissClickListener(this, moreAppsDialog));
		Log.w("msg",moreAppIconUrls.size() + "-"
				+ moreAppBitmaps.length
		);
		// moreAppBitmaps was sized from moreAppIconUrls when the activity was created. If the
		// static list grew or shrank since then the lengths differ and only the toast appears, as
		// it does when no names are loaded.
		if (moreAppNames.size() > 0 && moreAppBitmaps.length == moreAppIconUrls.size()) {  
			gridview.setAdapter(new AppIconAdapter(this, moreAppNames,  
					moreAppBitmaps, moreAppPackages));
			moreAppsDialog.show();
		} else {
			Toast.makeText(this,
					"Sorry,check your connection  !",
					Toast.LENGTH_LONG).show();
		}
	}
	/**
	 * The default back behaviour is never called. Leaving the screen depends on the dialogs'
	 * listeners.
	 */
	@Override
	public void onBackPressed(){
		  if (isNetworkAvailable()){
				// exitDialog has to be stored in the field before the ad loads, because
				// populateExitAd looks up its buttons in exitDialog's content view.
				exitDialog  = new ConfirmDialogBuilder(appContext)
				.setLayout(R.layout.dailog_exit, false).create();
			exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			this.exitAdContainer =(LinearLayout) exitDialog.getContentView().findViewById(R.id.native_ad_container);
			exitNativeAd = new NativeAd(this, this.getString(R.string.native_placement));
			exitNativeAd.setAdListener(new ExitLayoutLoadListener(this));
			exitNativeAd.setOnTouchListener(new AdTouchListener(this));
			exitNativeAd.load();
			// The dialog is shown before the ad has loaded. ExitLayoutLoadListener fills it in
			// when the ad arrives.
			exitDialog.show();
			
		  }
		  else{
				// Offline path: a plain confirm dialog whose positive button runs
				// ExitKillCallback.
				ConfirmDialog exitConfirmDialog;
			 exitConfirmDialog = new ConfirmDialogBuilder(appContext)
			.setTitle(R.string.app_name).setMessage("Are you sure to dailog_exit ?")
			.setPositiveText("Exit")
			.setNegativeText(android.R.string.cancel)
			.setPositiveListener(new ExitKillCallback(this)).create();
			exitConfirmDialog.show();
		  }
	}
	/**
	 * Unlike populateNativeAd, the exit and cancel buttons and the call-to-action are found in
	 * exitDialog, not in parentView. onBackPressed must therefore have set exitDialog first.
	 */
	public void populateExitAd(NativeAd nativeAd, LinearLayout parentView,
			Context context) {
		// Set the Text.
		ImageView adIcon = (ImageView) parentView.findViewById(R.id.nativeAdIcon1);
		
		TextView exitButton = (TextView) exitDialog.getContentView().findViewById(R.id.exit);
		TextView cancelButton = (TextView) exitDialog.getContentView().findViewById(R.id.cancel);

		exitButton.setOnClickListener(new ExitDialogClickListener(this)); 
		cancelButton.setOnClickListener(new DismissDialogClickListener(this)); 

		TextView nativeAdBody = (TextView) parentView.findViewById(R.id.nativeAdBody1);
		TextView nativeAdTitle = (TextView) parentView.findViewById(R.id.nativeAdTitle1);

		MediaView nativeAdMedia = (MediaView) parentView.findViewById(R.id.nativeAdMedia1);


		TextView nativeAdCallToAction = (TextView) exitDialog.getContentView().findViewById(R.id.nativeAdCallToAction1);
		nativeAdCallToAction.setText(nativeAd.getButtonText());
		nativeAdCallToAction.setVisibility(View.VISIBLE);
		// The call-to-action gets its own click listener, besides being part of the registered
		// parentView.
		nativeAdCallToAction.setOnClickListener(new AdIconClickListener(this, nativeAd, nativeAdCallToAction));


		nativeAdTitle.setText(nativeAd.getHeadline());
		nativeAdBody.setText(nativeAd.getBody());
        
		// Downloading and setting the ad icon.
		NativeAd.loadImage(nativeAd.getIcon(), adIcon);



		AdImageInfo coverImage = nativeAd.getImageInfo();
		int coverImageHeight = coverImage.getHeight();
		int coverImageWidth = coverImage.getWidth();

		// Fit the media view to the screen width with the cover's aspect ratio, at most a third of the screen height.
		Display display = ((WindowManager) context.getSystemService(context.WINDOW_SERVICE)).getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		int adWidth = metrics.widthPixels;
		int imageMaxHeight = metrics.heightPixels / 3;

		// Same sizing as populateNativeAd. With a zero cover width the double division yields
		// Infinity, and the int cast then clamps it to the maximum int, which the cap below cuts
		// back to a third of the screen.
		int adHeight = (int) ((double) adWidth / coverImageWidth * coverImageHeight);
		if (adHeight > imageMaxHeight) {
			adHeight = imageMaxHeight;
		}
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				adWidth, 
				adHeight);
		nativeAdMedia.setLayoutParams(params);
		// Downloading and setting the cover image.
		nativeAdMedia.setNativeAd(nativeAd);	   

		// Wire up the View with the native ad, the whole parent view will be clickable.
		nativeAd.registerView(parentView);

	}
	   /**
	    * Passes touches that no view consumed to the default handling unchanged.
	    */
	   @Override
	   public boolean onTouchEvent(MotionEvent touchevent)
	   {
	      return super.onTouchEvent(touchevent); 
	   }
	   @Override
	   public boolean dispatchTouchEvent(MotionEvent ev) {
		   // Every event goes to super first so child views still get touches. The gesture
		   // detector sees each event once, here, and its result is what gets returned.
		   super.dispatchTouchEvent(ev);
	        return gestureDetector.onTouchEvent(ev);
	    }
	 /**
	  * Slides in from one full parent width to the right over 500 ms, speeding up as it goes.
	  */
	 private Animation createSlideInFromRight()
	 { 
	      Animation slideInFromRight = new TranslateAnimation(
	          Animation.RELATIVE_TO_PARENT,+1.0f, Animation.RELATIVE_TO_PARENT,
	          0.0f, Animation.RELATIVE_TO_PARENT,0.0f, Animation.RELATIVE_TO_PARENT, 
	          0.0f); slideInFromRight.setDuration(500); 
	           slideInFromRight.setInterpolator
	           (new AccelerateInterpolator()); return slideInFromRight; 
	  } 
	 /**
	  * Slides out by one full parent width to the left over 500 ms, speeding up as it goes.
	  */
	 private Animation createSlideOutToLeft() 
	 { 
		 Animation slideOutToLeft = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 0.0f,Animation.RELATIVE_TO_PARENT,
				-1.0f, Animation.RELATIVE_TO_PARENT, 0.0f, 
				Animation.RELATIVE_TO_PARENT, 0.0f); slideOutToLeft.setDuration(500); 
		 slideOutToLeft.setInterpolator 
		 (new AccelerateInterpolator()); return slideOutToLeft; 
		} 
	 /**
	  * Mirror of createSlideInFromRight: starts one parent width to the left.
	  */
	 private Animation createSlideInFromLeft() 
	 { 
		 Animation slideInFromRight = new TranslateAnimation(
				 Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT,
				 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 
				 0.0f); slideInFromRight.setDuration(500); 
		 slideInFromRight.setInterpolator 
		 (new AccelerateInterpolator()); return slideInFromRight; 
		} 
	 /**
	  * Mirror of createSlideOutToLeft: ends one parent width to the right.
	  */
	 private Animation createSlideOutToRight() 
	 { 
		 Animation slideOutToLeft = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,
				 0.0f,Animation.RELATIVE_TO_PARENT, +1.0f, Animation.RELATIVE_TO_PARENT, 
				 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f); slideOutToLeft.setDuration(500);
		 slideOutToLeft.setInterpolator 
		 (new AccelerateInterpolator()); return slideOutToLeft; 
		} 
}
