/*
 * Runs as a started service that lays a full-screen lock overlay over the system keyguard and
 * keeps its status widgets supplied with data. onCreate disables the system keyguard, builds
 * window parameters, inflates the layout and adds it to the window manager. bindViews and
 * setupLockScreen then wire the pager, background images and broadcast receivers. Helper classes
 * reach the running instance through getInstance and the static ...For methods, and read the
 * public icon and text fields it exposes. hideLockScreen removes the overlay and stops the
 * service, and onDestroy unregisters the battery, Wi-Fi and phone-state listeners.
 */
package pelvoza.photo.lovelockscreen;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.IBinder;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import unnamed.LockPagerAdapter;
import unnamed.BatteryReceiver;
import unnamed.SignalStrengthListener;
import unnamed.WifiReceiver;
import unnamed.ScreenTouchListener;
import unnamed.PageChangeListener;
import unnamed.DepthPageTransformer;
import unnamed.EmptyPageTransformer;
import unnamed.LockVisibilityHandler;
import unnamed.ZoomOutPageTransformer;
import unnamed.FadePageTransformer;
import unnamed.ScalePageTransformer;
import unnamed.RotatePageTransformer;

/**
 * Only one instance is tracked: serviceInstance and appContext are static, each onCreate
 * overwrites them, and hideLockScreen clears serviceInstance.
 */
public class bgservice extends Service{

    /**
     * Set to the service itself in onCreate; it is then used for system services and for
     * registering the battery receiver.
     */
    private static Context appContext=null;
    private static LockVisibilityHandler lockVisibilityHandler=null;

    public ImageView lockBackground;
    ImageView lockBackgroundBlur;
    LockPagerAdapter pagerAdapter;
    ViewPager viewPager;
    private final int defaultLevel=50;
    boolean airplaneModeOn;
    public Typeface typeface;

    public TextView batteryText;

    public TextView operatorText;
    Vibrator vibrator;

    public TextView noNetworkText;

    /**
     * Constructed with this service and registered at the end of setupLockScreen; onDestroy nulls
     * it after unregistering, so a repeated teardown skips it.
     */
    private BroadcastReceiver batteryReceiver=new  BatteryReceiver(this);

    public ImageView batteryIcon;
    public ImageView batteryStatusIcon;
    public ImageView flightIcon;
    public ImageView networkIcon;
    public ImageView bluetoothIcon;
    public ImageView rotateIcon;
    public ImageView wifiSignalIcon;

    private LayoutInflater layoutInflater=null;
    private View lockView=null;

    /**
     * Holds the startId of the most recent onStartCommand and stays 0 until the first one arrives.
     */
    private int lastStartId=0;
    private WindowManager windowManager=null;
    private WindowManager.LayoutParams layoutParams=null;

    /**
     * Null before onCreate and again after hideLockScreen, so callers of getInstance must check
     * for null.
     */
    private static bgservice serviceInstance=null;

    /**
     * Subscribed by startSignalLevelListener and unsubscribed in onDestroy with LISTEN_NONE.
     */
    private final PhoneStateListener signalListener=new SignalStrengthListener(this);
    private TelephonyManager telephonyManager;
    private BroadcastReceiver wifiReceiver=new WifiReceiver(this);


    public static bgservice getInstance(){
        return serviceInstance;
    }
    /**
     * Subscribes to Wi-Fi scan-result broadcasts; setupLockScreen calls it once the views are
     * bound.
     */
    public void registerWifiReceiver(){
        registerReceiver(wifiReceiver,
                new IntentFilter(
                        WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        Log.e("wifi","registerReceiver");
    }
    public void unregisterWifiReceiver(){
        // The null check turns a repeated call into a no-op apart from the log line, because the
        // first call nulls the field.
        if (wifiReceiver != null) {
            unregisterReceiver(wifiReceiver);
            wifiReceiver=null;
        }
        Log.e("wifi","unregisterReceiver");
    }

    @Override
    public void onCreate(){
        super.onCreate();


        Log.e("bgservice","started");
        // Turns off the system keyguard so that only the overlay guards the screen; the lock
        // object is kept only in this local variable.
        KeyguardManager keyguardManager=(KeyguardManager)getSystemService(KEYGUARD_SERVICE);
        KeyguardManager.KeyguardLock keyguardLock=keyguardManager.newKeyguardLock("keyguard");
        keyguardLock.disableKeyguard();

        telephonyManager=(TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);

        appContext=this;
        serviceInstance=this;
        vibrator=(Vibrator)appContext.getSystemService(Context.VIBRATOR_SERVICE);

        // Removes any overlay this instance already holds before a new one is built, so the same
        // view is never added twice.
        if(windowManager!=null){
            if(lockView!=null){
                windowManager.removeView(lockView);
            }

            windowManager = null;
            layoutParams=null;
            layoutInflater=null;
            lockView = null;
        }
        // The order matters: attachView does nothing unless the window manager, layout params and
        // view are all non-null.
        initWindowParams();
        initView();
        attachView();
    }

    private void initWindowParams(){
        Log.i("into","initstate");
        if(windowManager==null){
            windowManager = (WindowManager)appContext.getSystemService(Context.WINDOW_SERVICE);
        }
        // Full width and height in a system-error window type, so it draws above other windows and
        // shows over the keyguard. Being not focusable, it does not take key input focus, and the
        // translucent format lets transparent areas show through.
        layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT
                ,WindowManager.LayoutParams.MATCH_PARENT
                ,WindowManager.LayoutParams.TYPE_SYSTEM_ERROR
                ,WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED|WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE|WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                ,PixelFormat.TRANSLUCENT);
        layoutParams.flags|= WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;
        layoutParams.flags|= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;

    }
    /**
     * Requires lockView, which hideLockScreen sets to null; unlike showLockView, no exception is
     * caught here.
     */
    public void setLockVisible(boolean appear){
        if(appear){
            this.lockView.setVisibility(View.VISIBLE);
        }
        else{
            this.lockView.setVisibility(View.GONE);
        }
    }
    private void initView(){
        Log.i("into","initview");
        if(layoutInflater==null){

            layoutInflater=(LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        if(lockView==null) {
            // Inflated with no parent view because the window manager supplies the layout params
            // in attachView.
            lockView = layoutInflater.inflate(R.layout.activity_main, null);
        }
    }

    private void attachView(){
        if(windowManager!=null&&lockView!=null&&layoutParams!=null){
            Log.i("into","attach");
            // System UI flags go on the view before it is added to the window.
            applySystemUiFlags();

            windowManager.addView(lockView,layoutParams);
            // bindViews must follow inflation and precede setupLockScreen, which dereferences the
            // pager, labels and image views.
            bindViews();

            setupLockScreen();
        }
    }

    public void restoreSystemUi() {
        lockView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    /**
     * Fills the fields that outside helpers read, so it must run before any receiver or listener
     * is registered.
     */
    private void bindViews(){
        Log.i("into","settinglock");
        this.viewPager =( ViewPager)lockView.findViewById(R.id.view_pager);

        this.batteryText =(TextView)lockView.findViewById(R.id.txt_btry);

        this.operatorText=(TextView)lockView.findViewById(R.id.txt_operator);

        this.lockBackground=(ImageView) lockView.findViewById(R.id.img_lock_bg);
        this.lockBackgroundBlur=(ImageView)lockView.findViewById(R.id.img_lock_bg_blur);

        batteryStatusIcon=(ImageView)lockView.findViewById(R.id.img_battery_status);

        noNetworkText=(TextView)lockView.findViewById(R.id.nonetwork);

        networkIcon=(ImageView)lockView.findViewById(R.id.network);
        wifiSignalIcon=(ImageView)lockView.findViewById(R.id.wifi_sig);
        flightIcon=(ImageView)lockView.findViewById(R.id.flight);

        batteryIcon=(ImageView)lockView.findViewById(R.id.img_battery_is);
        bluetoothIcon=(ImageView)lockView.findViewById(R.id.bluet);
        rotateIcon=(ImageView)lockView.findViewById(R.id.rotate);
    }

    @SuppressLint("NewApi")
    public void setupLockScreen() {
        Log.i("into","setup");

        // The pager starts at index 1 rather than 0.
        this.pagerAdapter = new LockPagerAdapter(this);
        this.viewPager.setAdapter(pagerAdapter);
        this.viewPager.setCurrentItem(1);

        // The font loaded from assets is applied only to the operator label here.
        typeface=Typeface.createFromAsset(getAssets(),"HelveticaNeueLTStd-Lt-large-less-greater.otf");

        // Airplane mode counts as on only when the stored integer is 1; a missing setting defaults
        // to 0, which means off.
        this.airplaneModeOn=Settings.System.getInt(appContext.getContentResolver(),Settings.Global.AIRPLANE_MODE_ON,0)==1;
        if(airplaneModeOn){

            // In airplane mode the no-network label is blanked and the operator label is left
            // unchanged.
            this.noNetworkText.setText("");

        }else{
            operatorText.setTypeface(this.typeface);
            operatorText.setText(telephonyManager.getNetworkOperatorName().toString());

        }
        // getPreference returns "0" for a missing key, so an unset animation means no transformer.
        // Matching ignores case, and an unrecognised value also leaves the pager without a
        // transformer.
        if (!getPreference("Animation").equalsIgnoreCase("0")&&!getPreference("Animation").equalsIgnoreCase("None")) {
            // "3D" rotates and "Pivot" leaves the pages as they are; keep this mapping if either
            // side is renamed.
            if (getPreference("Animation").equalsIgnoreCase("Zoom")) {
                this.viewPager.setPageTransformer(true, new ZoomOutPageTransformer(this));
            } else if (getPreference("Animation").equalsIgnoreCase("Depth")) {
                this.viewPager.setPageTransformer(true, new DepthPageTransformer(this));
            } else if (getPreference("Animation").equalsIgnoreCase("3D")) {
                this.viewPager.setPageTransformer(true, new RotatePageTransformer(this));
            } else if (getPreference("Animation").equalsIgnoreCase("Scale")) {
                this.viewPager.setPageTransformer(true, new ScalePageTransformer(this));
            } else if (getPreference("Animation").equalsIgnoreCase("Fade")) {
                this.viewPager.setPageTransformer(true, new FadePageTransformer(this));
            } else if (getPreference("Animation").equalsIgnoreCase("Pivot")) {
                this.viewPager.setPageTransformer(true, new EmptyPageTransformer(this));
            }
        }

        // A gallery image is set as the view's image drawable, whereas the theme branches below
        // set their file as the view's background.
        if(getPreference("FromGallery").equalsIgnoreCase("True")){
            String filePath = Environment.getExternalStorageDirectory() + "/.LockScreen7/LockscreenBackground.jpg";
            Log.e("filePath", "is " + filePath);
            this.lockBackground.setImageDrawable(Drawable.createFromPath(filePath.toString()));

            // The blurred image loads only when the passcode preference is "Yes" and the file
            // exists.
            if (getPreference("SetPasscode").toString().equalsIgnoreCase("Yes")) {
                File blurredBackground = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                        + "/.LockScreen7/background.jpg");
                if (blurredBackground.exists()) {
                    lockBackgroundBlur.setImageDrawable(Drawable.createFromPath(blurredBackground.toString()));
                }
            }
        }
        else{

            // "0" is both the default for a missing key and the value that selects theme_1.jpg.
            // Any other value is trimmed and used as the file name, e.g. " x.jpg " becomes
            // lockscreen/x.jpg.
            if(getPreference("positionid").equalsIgnoreCase("0"))
            {

                File file=new File(Environment.getExternalStorageDirectory()+"/lockscreen/" + "theme_1.jpg");
                // When the file is missing, this branch leaves the background unset without
                // logging, while the other branch logs a warning.
                if(file.exists())
                {
                    Drawable d=Drawable.createFromPath(file.getAbsolutePath());
                    this.lockBackground.setBackground(d);

                }
                if(getPreference("SetPasscode").toString().equalsIgnoreCase("Yes"))
                {
                    File blurredBackground=new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/.LockScreen7/background.jpg");
                    if(blurredBackground.exists())
                    {
                        lockBackgroundBlur.setImageDrawable(Drawable.createFromPath(blurredBackground.toString()));
                    }
                }
            }
            else
            {

                File file=new File(Environment.getExternalStorageDirectory()+"/lockscreen/" +getPreference("positionid").trim());
                if(file.exists())
                {

                    Drawable d=Drawable.createFromPath(file.getAbsolutePath());
                    Log.e("Drawable","is "+d);
                    this.lockBackground.setBackground(d);
                    // Here the blurred image is loaded only when the theme file itself exists.
                    if(getPreference("SetPasscode").toString().equalsIgnoreCase("Yes"))
                    {

                        File blurredBackground=new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/.LockScreen7/background.jpg");
                        if(blurredBackground.exists())
                        {
                            lockBackgroundBlur.setImageDrawable(Drawable.createFromPath(blurredBackground.toString()));
                        }
                    }

                }
                else
                {
                    Log.w("file not exist-", "" + file.toString());
                }
            }
        }

        registerWifiReceiver();
        // The battery-changed broadcast is sticky, so registering delivers the current battery
        // state right away.
        appContext.registerReceiver(this.batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        viewPager.setOnTouchListener(new ScreenTouchListener(this));
        viewPager.setOnPageChangeListener(new PageChangeListener(this));
    }

    /**
     * These static wrappers let outside code reach private methods of a given instance.
     */
    public static String getPreferenceFor(final bgservice service, final String key) {
        return service.getPreference(key);
    }

    public static void startSignalListenerFor(final bgservice service) {
        service.startSignalLevelListener();
    }

    public static void setLockVisibleFor(final bgservice service, final boolean show) {
        service.showLockView(show);
    }

    /**
     * Returns false when the overlay is already gone, so a second call changes nothing.
     */
    public boolean hideLockScreen(){
        if(windowManager!=null&&lockView!=null){

            if(LockScreen.getInstance()!=null){
                LockScreen.getInstance().finish();
                restoreSystemUi();
            }
            // The view is removed before the references are nulled; both steps need the window
            // manager and view checked above.
            windowManager.removeView(lockView);
            serviceInstance=null;
            lockView=null;
            windowManager=null;
            if (lockBackground != null) {
                lockBackground = null;
            }
            if (lockBackgroundBlur != null) {
                lockBackgroundBlur = null;
            }
            Layout_Activity_Unlock.getInstance().shimmerAnimator.recycleResources();
            // lastStartId is the id of the latest start command, so this stops the service.
            this.stopSelf(lastStartId);

            // Sound and vibration still run after stopSelf because this method continues to its
            // end.
            if (getPreference("Sound").equalsIgnoreCase("Yes")) {
                MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.lsound);

                if (mediaPlayer != null) {
                    // The player releases itself when playback completes, so no reference is kept.
                    mediaPlayer.setOnCompletionListener(MediaPlayer::release);
                    mediaPlayer.start();
                }
            }

            if (getPreference("Vibration").equalsIgnoreCase("Yes")) {
                // Vibrates for 500 milliseconds.
                vibrator.vibrate(500);
            }
            return true;
        }
        return false;
    }
    /**
     * Each call opens the private "pref" file, and a missing key yields "0". That is why the flags
     * above compare against "Yes" or "True", so that unset keys read as off.
     */
    private String getPreference(String key){
        SharedPreferences sharedPreferences=getSharedPreferences("pref",MODE_PRIVATE);
        String value=sharedPreferences.getString(key,"0");
        return value;
    }
    /**
     * On KitKat and later, the second setSystemUiVisibility call replaces the first, so only the
     * numeric flags take effect. Any exception is printed and swallowed.
     */
    public void applySystemUiFlags(){
        try{
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {

                this.lockView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {

                this.lockView.setSystemUiVisibility(3332);
            }


        }catch(Exception ex){
            ex.printStackTrace();
        }
    }
    @Override
    public IBinder onBind(Intent intent){
        return null;
    }

    @Override
    public int onStartCommand(Intent intent,int flags,int startId){
        lastStartId=startId;
        // With START_NOT_STICKY, the system does not recreate the service after killing it.
        return START_NOT_STICKY;
    }

    /**
     * Catches the exception that occurs when lockView is null, for example after hideLockScreen,
     * and prints it instead of throwing.
     */
    private void showLockView(boolean show){
        try{
            this.lockView.setVisibility(show ? View.VISIBLE : View.GONE);
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    private void startSignalLevelListener() {
        Log.i("startSignalLevelListener", "<<------- START ------- >>");
        // every phone-state event except the message-waiting indicator
        telephonyManager.listen(signalListener, 251);
        Log.i("startSignalLevelListener", "<<------- END ------- >>");
    }
    @Override
    public void onDestroy(){
        Log.e("bgservice","destroyed");
        super.onDestroy();
        // All steps share one try block, so an exception in an earlier step skips the later
        // unregistrations.
        try{
            if(batteryReceiver!=null){
                unregisterReceiver(batteryReceiver);
                batteryReceiver=null;
            }
            unregisterWifiReceiver();
            // LISTEN_NONE stops every callback to signalListener registered by
            // startSignalLevelListener.
            telephonyManager.listen(signalListener, PhoneStateListener.LISTEN_NONE);
            if(LockScreen.getInstance()!=null){
                LockScreen.getInstance().finish();
                Log.e("LockScreen","finish");

            }

        }catch(Exception ex){
            ex.printStackTrace();
        }
    }
}
