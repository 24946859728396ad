/*
 * Robolectric tests of the lock flow across MyService, LockScreen and the bgservice overlay. A
 * screen-off broadcast opens LockScreen, LockScreen starts the overlay, and the overlay's
 * ViewPager holds the keypad page at item 0 and the unlock page at item 1. lock() builds this
 * chain, and the tests drive it with broadcasts, swipes, key clicks and the drawer. They then
 * check preferences, system settings, window state and icons. Icons are compared by centre pixel
 * because a drawable carries no resource id. Static LockScreen state is reset before each test.
 */
package pelvoza.photo.lovelockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.AlarmClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LockTest {
    /**
     * Index equals digit, so enter maps each character c to KEYS[c - '0'].
     */
    private static final int[] KEYS = { R.id.lout_num0, R.id.lout_num1, R.id.lout_num2, R.id.lout_num3,
            R.id.lout_num4, R.id.lout_num5, R.id.lout_num6, R.id.lout_num7, R.id.lout_num8, R.id.lout_num9 };
    /**
     * Captured when the test object is built, so tearDown can undo localHour's changes to the
     * default zone.
     */
    private final TimeZone defaultZone = TimeZone.getDefault();
    private Application app;
    private SharedPreferences pref;
    private LockScreen lockScreen;
    private ServiceController<bgservice> controller;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        pref = app.getSharedPreferences("pref", 0);
        // The lock is enabled for every test; the one test that needs it disabled overwrites this
        // value.
        pref.edit().putString("Enable", "Yes").commit();
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        // Every media source reports a 200 ms duration with no preparation delay, so players can
        // start on any path.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(200, 0));
        // LockScreen keeps its song list and player in static fields that outlive a test, so both
        // are reset.
        LockScreen.audioPaths.clear();
        LockScreen.mediaPlayer = null;
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(defaultZone);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the lock as the screen-off path does: LockScreen, then the overlay service it starts. */
    private bgservice lock() {
        lockScreen = Robolectric.setupActivity(LockScreen.class);
        // The overlay service is built by hand rather than from LockScreen's start request; idle
        // lets posted work finish, so the pager and its pages exist when this returns.
        controller = Robolectric.buildService(bgservice.class).create();
        idle();
        return controller.get();
    }

    private static Layout_Activity_Unlock unlockPage() {
        return Layout_Activity_Unlock.getInstance();
    }

    private static Layout_Activity_Passcode keypad() {
        return Layout_Activity_Passcode.getInstance();
    }

    private static View overlay(bgservice service) {
        // The pager's parent is the view added to the window, whose layout params, attachment and
        // visibility the tests check.
        return (View) service.viewPager.getParent();
    }

    private static void swipe(View pager, float fromX, float toX) {
        // Four moves at y = 200. A drag from 50 to 300 is rightward, and in these tests it leaves
        // the unlock page.
        drag(pager, fromX, toX, 200, 4);
    }

    /** A horizontal drag at height y, in the given number of moves 100 ms apart. */
    private static void drag(View view, float fromX, float toX, float y, int steps) {
        // All events share down time t. Each move comes 100 ms after the previous one, and the up
        // comes 100 ms after the last move. From 50 to 300 in 4 steps, the moves land at x =
        // 112.5, 175, 237.5 and 300.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        for (int i = 1; i <= steps; i++)
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * i, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * i / steps, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * (steps + 1), MotionEvent.ACTION_UP, toX, y, 0));
        idle();
    }

    private static void enter(String code) {
        for (char c : code.toCharArray())
            keypad().findViewById(KEYS[c - '0']).performClick();
        // Advances the main looper clock by 300 ms so that work delayed that long after the last
        // key gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static int centreColour(Drawable drawable) {
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // Compares colours by the middle pixel because a drawable set from a resource carries no
        // id to compare.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static int centreColour(int drawableId) {
        // Decodes the resource the same way, so it can be compared with a drawable that is on
        // screen.
        return centreColour(new BitmapDrawable(null,
                BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawableId)));
    }

    @Test
    public void screenOffWithServiceRunningOpensLockScreen() {
        Robolectric.buildService(MyService.class).create();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LockScreen.class.getName(), started.getComponent().getClassName());
        // The start comes from a service rather than an activity, which is why Android needs
        // FLAG_ACTIVITY_NEW_TASK on it.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void lockScreenStartsOverlayOrFinishesWhenDisabled() {
        LockScreen enabled = Robolectric.setupActivity(LockScreen.class);
        assertEquals(bgservice.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertFalse(enabled.isFinishing());

        // With "Enable" set to "No", LockScreen finishes at once and starts no service.
        pref.edit().putString("Enable", "No").commit();
        LockScreen disabled = Robolectric.setupActivity(LockScreen.class);
        assertTrue(disabled.isFinishing());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void overlayShowsThemeOnUnlockPageWithSavedAnimation() throws Exception {
        // Theme 1 is filled with solid red so the shown background can be checked by colour.
        writeImage("lockscreen/theme_1.jpg", Color.RED);
        // A saved background that does not decode leaves the drawer header empty.
        File broken = new File(Environment.getExternalStorageDirectory(), ".LockScreen7/background.jpg");
        broken.getParentFile().mkdirs();
        java.nio.file.Files.write(broken.toPath(), "not an image".getBytes());
        pref.edit().putString("Animation", "Fade").commit();
        bgservice service = lock();
        int flags = ((WindowManager.LayoutParams) overlay(service).getLayoutParams()).flags;
        int overLock = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // Only these four flags are required; the mask ignores any others that are set.
        assertEquals(overLock, flags & overLock);
        assertEquals(Color.RED, centreColour(service.lockBackground.getBackground()));
        // The pager opens on the unlock page, item 1.
        assertEquals(1, service.viewPager.getCurrentItem());
        assertTrue(unlockPage().isShown());
        // Fade: the keypad page one step to the left is fully transparent.
        assertEquals(0f, keypad().getAlpha(), 0.001f);
    }

    private static void writeImage(String path, int colour) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        // A 20×20 solid square saved as PNG despite the .jpg names; BitmapFactory decodes by
        // content, not by extension.
        Bitmap image = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        image.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The colour that the lock overlay shows at the middle of its left edge. */
    private static int shownColour(bgservice service) {
        View root = overlay(service);
        // Draws the whole overlay into a bitmap of its size, so the sample reflects what is
        // actually visible after paging and alpha.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(shot));
        return shot.getPixel(4, root.getHeight() / 2);
    }

    @Test
    public void withPasscodeUnlockPageShowsSharpThemeAndKeypadPageTheBlurredCopy() throws Exception {
        writeImage("lockscreen/theme_1.jpg", Color.RED);
        // The blurred copy is blue, so red against blue tells which image is showing.
        writeImage(".LockScreen7/background.jpg", Color.BLUE);
        pref.edit().putString("SetPasscode", "Yes").putString("Passcode", "123456").commit();
        bgservice service = lock();
        assertEquals(Color.RED, shownColour(service));
        swipe(service.viewPager, 50, 300);
        int keypadPage = shownColour(service);
        // Blurring may soften the colour, so the check only needs some blue and no red; the hex
        // value is the failure message.
        assertTrue(Integer.toHexString(keypadPage), Color.blue(keypadPage) > 0 && Color.red(keypadPage) == 0);
    }

    @Test
    public void batteryBroadcastSetsLevelIconsAndChargingIcon() {
        bgservice service = lock();
        // Pairs of level and expected icon. Levels 5 and 6 show the switch from battery_5 to
        // battery_10, and 98 still shows battery_95.
        int[][] ranges = { { 5, R.drawable.battery_5 }, { 6, R.drawable.battery_10 }, { 55, R.drawable.battery_60 },
                { 98, R.drawable.battery_95 }, { 100, R.drawable.battery_100 } };
        for (int[] range : ranges) {
            // Every broadcast says charging, so the charging icon must be visible once the loop
            // ends.
            app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", range[0])
                    .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
            idle();
            assertEquals("level " + range[0], centreColour(range[1]), centreColour(service.batteryStatusIcon.getDrawable()));
            assertEquals(range[0] + "%", service.batteryText.getText().toString());
        }
        assertEquals(View.VISIBLE, service.batteryIcon.getVisibility());
        // A missing level shows 0% and keeps the last icon; not charging hides the charging icon.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED));
        idle();
        assertEquals("0%", service.batteryText.getText().toString());
        assertEquals(centreColour(R.drawable.battery_100), centreColour(service.batteryStatusIcon.getDrawable()));
        assertEquals(View.GONE, service.batteryIcon.getVisibility());
    }

    @Test
    public void signalStrengthPicksNetworkIcon() {
        bgservice service = lock();
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 50));
        idle();
        // The overlay registers a PhoneStateListener, and the shadow hands it back so signal
        // levels can be fed in directly.
        PhoneStateListener listener = shadowOf(app.getSystemService(TelephonyManager.class)).getListener();
        // Values are on the 0 to 31 ASU scale. 7 shows the medium icon, 31 the excellent one, and
        // 0 hides the icon behind a "No Network" label until a signal returns.
        listener.onSignalStrengthChanged(7);
        assertEquals(centreColour(R.drawable.network_medium), centreColour(service.networkIcon.getDrawable()));
        listener.onSignalStrengthChanged(31);
        assertEquals(centreColour(R.drawable.network_excellent), centreColour(service.networkIcon.getDrawable()));
        listener.onSignalStrengthChanged(0);
        assertEquals(View.GONE, service.networkIcon.getVisibility());
        assertEquals("No Network", service.noNetworkText.getText().toString());
        listener.onSignalStrengthChanged(7);
        assertEquals(View.VISIBLE, service.networkIcon.getVisibility());
        assertEquals("", service.noNetworkText.getText().toString());
    }

    @Test
    public void swipeWithoutPasscodeUnlocks() {
        pref.edit().putString("Vibration", "Yes").commit();
        bgservice service = lock();
        // Start id 7 lets the test check that the service stops itself with that same id.
        controller.startCommand(0, 7);
        View overlay = overlay(service);
        // Without a passcode the keypad page is hidden.
        assertEquals(View.GONE, keypad().getVisibility());
        swipe(service.viewPager, 50, 300);
        // The swipe alone unlocks: the overlay is removed, LockScreen finishes, the service stops,
        // its instance is cleared and, since "Vibration" is on, the phone vibrates for 500 ms.
        assertFalse(overlay.isAttachedToWindow());
        assertTrue(lockScreen.isFinishing());
        assertEquals(7, shadowOf(service).getStopSelfId());
        assertNull(bgservice.getInstance());
        assertEquals(500, shadowOf(app.getSystemService(Vibrator.class)).getMilliseconds());
    }

    @Test
    public void withPasscodeSwipeShowsKeypadAndRightCodeUnlocks() {
        pref.edit().putString("SetPasscode", "Yes").putString("Passcode", "123456").commit();
        bgservice service = lock();
        View overlay = overlay(service);
        swipe(service.viewPager, 50, 300);
        // With a passcode the same swipe lands on the keypad page, item 0, and the overlay stays
        // attached.
        assertEquals(0, service.viewPager.getCurrentItem());
        assertTrue(overlay.isAttachedToWindow());
        assertEquals(View.VISIBLE, keypad().getVisibility());
        // The 0 key and the emergency and delete labels must all lie fully on screen, as judged by
        // StartScreenTest.fullyShown.
        for (int id : new int[] { R.id.lout_num0, R.id.txt_emergency, R.id.txt_delete })
            assertTrue(StartScreenTest.fullyShown(keypad().findViewById(id)));
        enter("123456");
        assertFalse(overlay.isAttachedToWindow());
        assertTrue(lockScreen.isFinishing());
    }

    @Test
    public void wrongPasscodeShowsTryAgainAndStaysLocked() {
        pref.edit().putString("SetPasscode", "Yes").putString("Passcode", "123456").commit();
        bgservice service = lock();
        swipe(service.viewPager, 50, 300);
        enter("123455");
        // A wrong last digit resets the keypad: the label reads "Try again", the first slot is
        // empty and focus is back on dot 1.
        assertEquals("Try again", keypad().enterPasswordLabel.getText().toString());
        assertTrue(overlay(service).isAttachedToWindow());
        assertEquals("", keypad().digit1);
        assertTrue(keypad().dot1.isFocused());
    }

    @Test
    public void deleteStepsBackAndAtFirstDotTurnsToUnlockPage() {
        pref.edit().putString("SetPasscode", "Yes").putString("Passcode", "123456").commit();
        bgservice service = lock();
        swipe(service.viewPager, 50, 300);
        // After two digits, focus sits on dot 3. Each delete steps focus back one dot, and at dot
        // 1 the label reads "Cancel".
        enter("12");
        keypad().deleteLabel.performClick();
        assertTrue(keypad().dot2.isFocused());
        keypad().deleteLabel.performClick();
        assertTrue(keypad().dot1.isFocused());
        assertEquals("Cancel", keypad().deleteLabel.getText().toString());
        // Deleting at the first dot returns the pager to the unlock page and restores the "Enter
        // Passcode" prompt.
        keypad().deleteLabel.performClick();
        assertEquals(1, service.viewPager.getCurrentItem());
        assertEquals("Enter Passcode", keypad().enterPasswordLabel.getText().toString());
    }

    @Test
    public void recycledUnlockPageLeavesThePager() {
        bgservice service = lock();
        Layout_Activity_Unlock page = unlockPage();
        // After recycling, the unlock page is detached and only the keypad page is left in the
        // pager.
        page.recycleResources();
        assertNull(page.getParent());
        assertEquals(1, service.viewPager.getChildCount());
    }

    @Test
    public void emergencyOpensEmergencyDialer() {
        lock();
        keypad().findViewById(R.id.txt_emergency).performClick();
        // Only the intent's action is checked.
        assertEquals("com.android.phone.EmergencyDialer.DIAL", shadowOf(app).getNextStartedActivity().getAction());
    }

    /** Moves the default time zone so that the local hour is the given one. */
    private static void localHour(int hour) {
        // Finds the UTC offset that puts local time at hour, folded into the range -12 to +11. For
        // example, wanting 15 with UTC at 20 gives floorMod(7, 24) - 12 = -5, which formats as
        // "GMT-05".
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        int offset = Math.floorMod(hour - utcHour + 12, 24) - 12;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)));
    }

    private static String time() {
        return unlockPage().timeText.getText().toString();
    }

    @Test
    public void clockShowsTwelveOrTwentyFourHourTimeAndFollowsMinuteTicks() {
        // With "Hours" set to "Yes" the clock uses 24-hour time; each TIME_TICK makes the page
        // reread both the zone and this setting.
        pref.edit().putString("Hours", "Yes").commit();
        localHour(15);
        lock();
        assertTrue(time(), time().startsWith("15:"));
        localHour(0);
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        idle();
        assertTrue(time(), time().startsWith("00:"));
        pref.edit().putString("Hours", "No").commit();
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        idle();
        // In 12-hour form, midnight reads 12 and 15:00 reads 03, zero-padded.
        assertTrue(time(), time().startsWith("12:"));
        localHour(15);
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        idle();
        assertTrue(time(), time().startsWith("03:"));
        // The day name in the default locale and zone, which the label follows with a comma.
        String day = new java.text.SimpleDateFormat("EEEE").format(new java.util.Date());
        assertTrue(unlockPage().dayText.getText().toString().startsWith(day + ", "));
    }

    @Test
    public void unlockPageShowsLoveNamePhotosAndSlideHint() {
        Bitmap photo = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The photo goes into the default preferences as Base64 PNG under PASS_KEY0, and img0 on
        // the unlock page must show it.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("PASS_KEY0", android.util.Base64.encodeToString(png.toByteArray(), 0)).commit();
        pref.edit().putString("LoveName", "Bella").putString("ScreenWidth", "320").commit();
        lock();
        assertEquals("Bella", ((TextView) unlockPage().findViewById(R.id.txt_lovename)).getText().toString());
        Bitmap shown = ((BitmapDrawable) ((ImageView) unlockPage().findViewById(R.id.img0)).getDrawable()).getBitmap();
        // Heart shape: photo in the middle, clear at the middle of the left edge.
        assertEquals(Color.BLUE, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        assertEquals(0, Color.alpha(shown.getPixel(0, shown.getHeight() / 2)));
        assertEquals("> slide to unlock", unlockPage().slideText.getText().toString());
    }

    @Test
    public void drawerHidesHintAndPasswordAreaWhileOpen() {
        lock();
        // Opening the drawer hides the slide hint and the password area, and closing it brings
        // both back.
        unlockPage().drawer.open();
        assertEquals(View.GONE, unlockPage().slideText.getVisibility());
        assertEquals(View.GONE, unlockPage().passwordLayout.getVisibility());
        unlockPage().drawer.close();
        assertEquals(View.VISIBLE, unlockPage().slideText.getVisibility());
        assertEquals(View.VISIBLE, unlockPage().passwordLayout.getVisibility());
    }

    @Test
    public void drawerTogglesDriveRadiosAndSettings() {
        bgservice service = lock();
        Layout_Activity_Unlock page = unlockPage();
        // The toggle inverts Wi-Fi from whatever state it starts in. The status icon follows: gone
        // when Wi-Fi was on before the click, visible when it was off.
        boolean wifiOn = page.wifiToggle.isChecked();
        page.wifiToggle.performClick();
        assertEquals(!wifiOn, app.getSystemService(WifiManager.class).isWifiEnabled());
        assertEquals(wifiOn ? View.GONE : View.VISIBLE, service.wifiSignalIcon.getVisibility());

        page.btToggle.performClick();
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        assertEquals(View.VISIBLE, service.bluetoothIcon.getVisibility());

        page.muteToggle.performClick();
        assertEquals(AudioManager.RINGER_MODE_SILENT, app.getSystemService(AudioManager.class).getRingerMode());

        page.lockToggle.performClick();
        // The rotation toggle pins LockScreen to portrait and writes 1 to ACCELEROMETER_ROTATION.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, lockScreen.getRequestedOrientation());
        assertEquals(1, Settings.System.getInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0));

        // Airplane mode writes the setting, shows the flight icon and unchecks Bluetooth.
        page.findViewById(R.id.img_flightmode).performClick();
        assertEquals(1, Settings.System.getInt(app.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0));
        assertEquals(View.VISIBLE, service.flightIcon.getVisibility());
        assertFalse(page.btToggle.isChecked());

        page.flashToggle.performClick();
        // getCamera exposes the page's camera. The first click puts it in FLASH_MODE_TORCH, and
        // the second releases it, leaving null.
        assertEquals(android.hardware.Camera.Parameters.FLASH_MODE_TORCH,
                Layout_Activity_Unlock.getCamera(page).getParameters().getFlashMode());
        page.flashToggle.performClick();
        assertNull(Layout_Activity_Unlock.getCamera(page));
    }

    @Test
    public void barsAndHeadersSetBrightnessVolumeTorchAndHotspot() {
        AudioManager audio = app.getSystemService(AudioManager.class);
        // Music volume starts at 0, so the later drag has something to raise.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        bgservice service = lock();
        Layout_Activity_Unlock page = unlockPage();
        SeekBar brightness = page.findViewById(R.id.seekbar_birghtness);
        // Progress 40 gives 0.4 of the range: 102 of 255 in the system setting and 0.4 as the
        // window's brightness.
        brightness.setProgress(40);
        assertEquals(102, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0));
        assertEquals(0.4f, lockScreen.getWindow().getAttributes().screenBrightness, 0.001f);

        // The drawer's volume bar takes a slow drag through the whole overlay, and the lock stays shut.
        SeekBar volume = page.findViewById(R.id.seekbar_sound);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), volume.getMax());
        page.drawer.open();
        idle();
        int[] at = new int[2];
        // Window coordinates of the bar, because the drag is sent to the overlay root rather than
        // to the bar.
        volume.getLocationInWindow(at);
        View overlay = overlay(service);
        // Moves of 3 px each, under the touch slop.
        drag(overlay, at[0] + 2, at[0] + volume.getWidth(), at[1] + volume.getHeight() / 2f, volume.getWidth() / 3);
        // The volume reaches the stream maximum while the pager stays on item 1 and the overlay
        // stays attached, showing that the drag went to the bar and not to the pager.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue(overlay.isAttachedToWindow());
        assertEquals(1, service.viewPager.getCurrentItem());

        // Clicking mobileDataLayout toggles torchOn and swaps its background between header_bg3
        // when on and header_bg2 when off.
        page.mobileDataLayout.performClick();
        assertTrue(page.torchOn);
        assertEquals(centreColour(R.drawable.header_bg3), centreColour(page.mobileDataLayout.getBackground()));
        page.mobileDataLayout.performClick();
        assertFalse(page.torchOn);
        assertEquals(centreColour(R.drawable.header_bg2), centreColour(page.mobileDataLayout.getBackground()));

        // mobileDataOn starts true. Two clicks on hotspotLayout turn it off and on again, leaving
        // Wi-Fi unchecked and the header on header_bg3.
        assertTrue(page.mobileDataOn);
        page.hotspotLayout.performClick();
        assertFalse(page.mobileDataOn);
        page.hotspotLayout.performClick();
        assertTrue(page.mobileDataOn);
        assertFalse(page.wifiToggle.isChecked());
        assertEquals(centreColour(R.drawable.header_bg3), centreColour(page.hotspotLayout.getBackground()));
    }

    @Test
    public void cameraTimerAndCalculatorHideLockUntilSystemDialogsClose() {
        bgservice service = lock();
        int[] buttons = { R.id.img_camera, R.id.img_stopwatch, R.id.img_calcultor };
        // setLockVisibleFor hides and shows the overlay directly, checked once before any button
        // is tried.
        bgservice.setLockVisibleFor(service, false);
        assertEquals(View.GONE, overlay(service).getVisibility());
        bgservice.setLockVisibleFor(service, true);
        // With no app to open, the lock stays shown.
        for (int button : buttons) {
            unlockPage().findViewById(button).performClick();
            assertEquals(View.VISIBLE, overlay(service).getVisibility());
        }
        // Registering a resolvable activity for each tool's intent lets the buttons launch.
        // Launching hides the overlay and sets launchingExternal.
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        for (Intent tool : new Intent[] { new Intent(MediaStore.ACTION_IMAGE_CAPTURE), new Intent(AlarmClock.ACTION_SET_TIMER),
                new Intent(Intent.ACTION_VIEW).setClassName("com.android.calculator2", "com.android.calculator2.Calculator") }) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = "com.example.tools";
            info.activityInfo.name = "Tool";
            pm.addResolveInfoForIntent(tool, info);
        }
        for (int button : buttons) {
            unlockPage().findViewById(button).performClick();
            assertEquals(View.GONE, overlay(service).getVisibility());
            assertTrue(LockScreen.launchingExternal);
            // Closing system dialogs with reason "homekey" shows the overlay again and clears
            // launchingExternal.
            app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
            idle();
            assertEquals(View.VISIBLE, overlay(service).getVisibility());
            assertFalse(LockScreen.launchingExternal);
        }
    }

    @Test
    public void musicButtonsPlayPauseAndSkip() {
        lock();
        // The file need not exist, because the media info provider gives every source a duration.
        LockScreen.audioPaths.add("/sdcard/Music/song.mp3");
        Layout_Activity_Unlock page = unlockPage();
        // Play alternates between playing with the pause icon and paused with the play icon; next
        // and previous both leave music playing with a data source set.
        page.playImage.performClick();
        assertTrue(LockScreen.mediaPlayer.isPlaying());
        assertEquals(centreColour(R.drawable.ic_pause), centreColour(page.playImage.getDrawable()));
        page.playImage.performClick();
        assertFalse(LockScreen.mediaPlayer.isPlaying());
        assertEquals(centreColour(R.drawable.ic_play), centreColour(page.playImage.getDrawable()));
        page.nextImage.performClick();
        assertTrue(LockScreen.mediaPlayer.isPlaying());
        page.prevImage.performClick();
        assertTrue(LockScreen.mediaPlayer.isPlaying());
        assertNotNull(shadowOf(LockScreen.mediaPlayer).getDataSource());
    }

    @Test
    public void playWithNoSongsPlaysNothingAndDisablesSkipping() {
        lock();
        Layout_Activity_Unlock page = unlockPage();
        // With no songs the player is created but does not play, and the next button ends up
        // disabled.
        page.playImage.performClick();
        assertFalse(LockScreen.mediaPlayer.isPlaying());
        assertFalse(page.nextImage.isEnabled());
    }
}
