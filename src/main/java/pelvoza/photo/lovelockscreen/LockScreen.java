/*
 * Runs the lock screen as a full-screen activity that stays open only when the Enable preference
 * is Yes, and offers music playback and shortcuts to the camera, a timer and the calculator.
 * onCreate records the activity in a static instance, hides the navigation bar, inflates an
 * initially transparent layout and starts bgservice, which the other methods reach through its
 * getInstance to hide and show the lock. Each launcher hides the lock first, and onActivityResult
 * shows it again and moves passcode focus back to the first dot. The player, the song paths and
 * the launch flag are static, so they outlive any one activity.
 */
package pelvoza.photo.lovelockscreen;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.AlarmClock;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Random;

import unnamed.PhotoCallback;
import unnamed.TimerCallback;
import unnamed.CalculatorCallback;
import unnamed.LockScreenHandler;
import unnamed.CloseDialogRegistrar;

public class LockScreen extends Activity {

    /**
     * Set only on the Enable path of onCreate; startBgService and the passcode pad's success path
     * read it through getInstance.
     */
    private static LockScreen instance;
    public RelativeLayout mainLayout = null;

    public static LockScreenHandler lockController = null;
    /**
     * URI of the MediaStore row inserted by the most recent launcher; each launch overwrites it.
     */
    private Uri outputUri;
    /**
     * Shared by every activity instance and created lazily by the music methods.
     */
    public static MediaPlayer mediaPlayer;
    /**
     * Cache of audio file paths, filled by the first playRandomSong call that finds it empty;
     * being static, it survives activity restarts.
     */
    public static ArrayList audioPaths = new ArrayList();
    public static ArrayList pendingList = new ArrayList();
    /**
     * Set true by each of the three launchers just before leaving the lock; nothing in this class
     * sets it back.
     */
    public static boolean launchingExternal = false;
    CloseDialogRegistrar lockHelper;

    public static void clearResources(LockScreen screen) {
        screen.releaseResources();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("open", "Lockscreen");
        // Preferences default to "0", so a missing Enable key finishes the activity at once.
        if (readPreference("Enable").equalsIgnoreCase("Yes")) {
            instance = this;
            lockController = new LockScreenHandler(LockScreen.this);
            lockHelper = new CloseDialogRegistrar(instance);
            final View decorView = getWindow().getDecorView();
            // Hide the navigation bar.
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            decorView.setSystemUiVisibility(uiOptions);
            // TYPE_SYSTEM_ERROR places the window in a system layer above ordinary app windows.
            getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ERROR);
            Log.e("wifissid",getWifiSsid(instance));
            // The UI is set up before the service starts, and instance is assigned first because
            // startBgService reads it through getInstance.
            initLockScreenUi();
            startBgService();
        } else {

            finish();

        }

    }

    private String readPreference(String key) {
        return getSharedPreferences("pref", MODE_PRIVATE)
                .getString(key, "0");
    }

    /**
     * The SSID comes from the current connection info; the platform usually returns it wrapped in
     * double quotes.
     */
    public String getWifiSsid(Context c){

        WifiManager wifiManager = (WifiManager)c.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String ssid = wifiInfo.getSSID();
        return ssid;

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Touches pass straight to the default dispatch unchanged.
        return super.dispatchTouchEvent(event);
    }

    public static LockScreen getInstance() {
        return instance;
    }

    private void initLockScreenUi() {
        setContentView(R.layout.activity_lock_screen);
        Log.e("in", "initLockScreenUi");
        mainLayout = (RelativeLayout) findViewById(R.id.lockscreen_main_layout);
        // Alpha 0 leaves the main layout fully transparent until something raises its alpha.
        mainLayout.setAlpha(0f);
    }

    private void startBgService() {
        Log.i("redirect to", "bgservice");
        startService(new Intent(LockScreen.getInstance().getApplicationContext(),bgservice.class));
    }

    private void releaseResources() {


    }

    /**
     * With no player yet, an idle one is created and nothing plays; otherwise a playing track is
     * paused, and any exception from the player is ignored.
     */
    public void pauseMusic() {
        if (null == mediaPlayer) {
            mediaPlayer = new MediaPlayer();

        } else {
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
            } catch (Exception ex) {
            }
        }
    }

    /**
     * The first call creates a player and picks a random song; later calls resume the existing
     * player where it stopped.
     */
    public void playMusic() {
        if (null == mediaPlayer) {
            mediaPlayer = new MediaPlayer();

            playRandomSong();
        } else {
            mediaPlayer.start();
        }
    }

    /**
     * Media paths are queried only while the list is empty. Rows come ordered by _ID, and the
     * first moveToNext() moves to row 0. With no song found nothing is played.
     */
    public void playRandomSong() {
        if (audioPaths.size() == 0) {
            Cursor musicCursor = null;
            try {
                ContentResolver musicResolver = getContentResolver();
                musicCursor =
                        musicResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Audio.Media._ID);
                System.out.println("Cursor count is " + musicCursor.getCount());
                if (musicCursor.getCount() != 0) {
                    musicCursor.moveToNext();

                    do {
                        double time = 0;
                        // Date, duration and name are read only for logging; only the DATA path is
                        // kept.
                        long date = musicCursor.getLong(musicCursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_ADDED));
                        String duration = musicCursor.getString(musicCursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DURATION));
                        String name = musicCursor.getString(musicCursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME));
                        String data = musicCursor.getString(musicCursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                        time = musicCursor.getInt(musicCursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_ADDED));
                        System.out.println("Name:" + name);
                        System.out.println("data " + data);
                        System.out.println("time " + time);
                        System.out.println("time " + duration);
                        Log.w("Name", name + "");
                        Log.w("data", data + "");
                        Log.w("time", time + "");
                        Log.w("time", duration + "");
                        // Appending "" turns a null path into the text "null".
                        audioPaths.add(data + "");
                    } while (musicCursor.moveToNext());
                }
            } catch (Exception ex) {
                // Any failure, including a null cursor from the query, is printed and leaves the
                // cache holding whatever rows were added before it.
                ex.printStackTrace();
            } finally {
                if (null != musicCursor) {
                    musicCursor.close();
                }
            }
        }
        if (audioPaths.size() == 0) {
            return;
        }

        if (null == mediaPlayer) {
            mediaPlayer = new MediaPlayer();
        }

        // A stopped player cannot take a new data source without a reset, so it is released and
        // replaced by a fresh idle one; a paused or finished one is reset below.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = new MediaPlayer();
        }

        Random rand = new Random();
        // nextInt(size) gives 0 to size-1, so with 5 cached paths the index is one of 0 to 4.
        int index = rand.nextInt(audioPaths.size());
        Log.w("msg ", audioPaths.get(index) + "");
        try {
            // reset returns the player to idle so a new source can be set whether it was new,
            // paused or finished; prepare is synchronous, so start can follow straight after.
            mediaPlayer.reset();
            mediaPlayer.setDataSource((String) audioPaths.get(index));
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Called on every destroy, including the finish on the disabled path.
        releaseResources();
    }

    /**
     * The close helper gets its callback, then is registered, before leaving. bgservice hides
     * the lock while the camera runs. EXTRA_OUTPUT points at a new MediaStore row for the camera
     * to write.
     */
    public void takePhoto() {
        lockHelper.setCallback(new PhotoCallback(LockScreen.this));
        lockHelper.register();
        try {
            launchingExternal = true;
            bgservice.getInstance().setLockVisible(false);
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, "temp.jpg");
            outputUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
            // The activity is launched only if some app resolves the intent; otherwise the lock
            // shows again at once. Request code 200 is shared by all three launchers.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(intent, 200);
            } else {
                bgservice.getInstance().setLockVisible(true);
            }
        } catch (Exception e) {
            Log.e("", "", e);
            e.printStackTrace();
        }
    }

    /**
     * Opens the system timer screen with the same hide, launch and fall-back steps as takePhoto,
     * using the timer callback.
     */
    public void setTimer() {
        lockHelper.setCallback(new TimerCallback(LockScreen.this));
        lockHelper.register();
        try {
            launchingExternal = true;
            bgservice.getInstance().setLockVisible(false);
            ContentValues values = new ContentValues();
            // As in takePhoto, a MediaStore image row is inserted, here with no values, and its
            // URI is put on the intent as EXTRA_OUTPUT.
            outputUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            Intent intent = new Intent(AlarmClock.ACTION_SET_TIMER);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(intent, 200);
            } else {
                bgservice.getInstance().setLockVisible(true);
            }
        } catch (Exception e) {
            Log.e("", "", e);
            e.printStackTrace();
        }
    }

    /**
     * Same hide, launch and fall-back steps as takePhoto, using the calculator callback.
     */
    public void openCalculator() {
        lockHelper.setCallback(new CalculatorCallback(LockScreen.this));
        lockHelper.register();
        try {
            launchingExternal = true;
            bgservice.getInstance().setLockVisible(false);
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, "temp.jpg");
            outputUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            Intent calculator = new Intent(
                    Intent.ACTION_VIEW);
            // An explicit component in the stock calculator package. Devices without it resolve to
            // null, nothing starts and the lock shows again.
            calculator.setClassName("com.android.calculator2",
                    "com.android.calculator2.Calculator");
            calculator.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);

            if (getPackageManager().resolveActivity(calculator, 0) != null) {
                startActivityForResult(calculator, 200);
            } else {
                bgservice.getInstance().setLockVisible(true);
            }
        } catch (Exception e) {
            Log.e("", "", e);
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for any request code, so every launcher ends here: the lock is shown again and
        // focus goes to the first passcode dot so entry starts over. A missing service or passcode
        // instance throws inside the try and the exception is only printed.
        super.onActivityResult(requestCode, resultCode, data);
        try {
            Log.w("msg ", "hello");
            bgservice.getInstance().setLockVisible(true);
            Layout_Activity_Passcode.getInstance().dot1.requestFocus();


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        Log.w("msg ", "hello");
    }

    @Override
    protected void onResume() {
        // Resuming only logs; the lock is made visible again in onActivityResult instead.
        super.onResume();

        Log.w("msg ", "hello");
    }

}
