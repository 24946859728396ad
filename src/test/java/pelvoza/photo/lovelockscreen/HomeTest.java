/*
 * Robolectric tests of Activity_Home's settings screen, reading results from the shared "pref"
 * preferences. Switch rows are clicked through their parent row. Each test checks the stored
 * "Yes"/"No" value, the switch state and the side effect: starting or stopping MyService, playing
 * the lock sound, vibrating, or opening the next screen. The last two tests cover the copy of
 * theme images to external storage and the blurred background written on a later launch.
 */
package pelvoza.photo.lovelockscreen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.os.Vibrator;
import android.widget.CompoundButton;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics let Robolectric encode and decode real bitmaps, which the background-file checks
 * rely on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {
    private Application app;
    private SharedPreferences pref;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        pref = app.getSharedPreferences("pref", 0);
        // Every media source reports a 200 ms duration with no preparation delay, so players such
        // as the lock sound can be prepared and started.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    private Activity_Home home() {
        Activity_Home home = Robolectric.setupActivity(Activity_Home.class);
        // Discards activities started during creation, so started() and later checks see only what
        // the test itself triggers.
        shadowOf(app).clearNextStartedActivities();
        return home;
    }

    /** Clicks the settings row that holds the given switch, as a person would. */
    private static CompoundButton clickRow(Activity_Home home, int switchId) {
        // The switch is found by id, but the click goes to its parent row.
        CompoundButton button = home.findViewById(switchId);
        ((android.view.View) button.getParent()).performClick();
        return button;
    }

    private String started() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Null when nothing was started, otherwise the class name of the target component.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void enableRowStartsAndStopsLockService() {
        Activity_Home home = home();
        CompoundButton enable = clickRow(home, R.id.switch_enable);
        assertEquals("Yes", pref.getString("Enable", null));
        assertTrue(enable.isChecked());
        // Switching on starts MyService, and switching off stops that same service class.
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        clickRow(home, R.id.switch_enable);
        assertEquals("No", pref.getString("Enable", null));
        assertFalse(enable.isChecked());
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void firstStartNamesTheLoveAndKeepsASavedName() {
        // The first launch writes the default name; a later launch must not overwrite a name
        // already saved.
        home();
        assertEquals("Love Name", pref.getString("LoveName", null));
        pref.edit().putString("LoveName", "Ann").commit();
        home();
        assertEquals("Ann", pref.getString("LoveName", null));
    }

    @Test
    public void hoursRowTogglesTwentyFourHourTime() {
        Activity_Home home = home();
        CompoundButton hours = clickRow(home, R.id.switch_date_formet);
        assertEquals("Yes", pref.getString("Hours", null));
        assertTrue(hours.isChecked());
        clickRow(home, R.id.switch_date_formet);
        assertEquals("No", pref.getString("Hours", null));
        assertFalse(hours.isChecked());
    }

    @Test
    public void soundRowPlaysLockSoundWhenSwitchedOn() {
        Activity_Home home = home();
        // Sound is on by default, so the first click switches it off and the second plays it.
        CompoundButton sound = clickRow(home, R.id.switch_lock_sound);
        assertEquals("No", pref.getString("Sound", null));
        assertFalse(sound.isChecked());
        clickRow(home, R.id.switch_lock_sound);
        assertEquals("Yes", pref.getString("Sound", null));
        assertTrue(sound.isChecked());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(home.lockSoundPlayer).getState());
    }

    @Test
    public void vibrationRowVibratesWhenSwitchedOn() {
        Activity_Home home = home();
        CompoundButton vibration = clickRow(home, R.id.switch_lock_virbret);
        assertEquals("Yes", pref.getString("Vibration", null));
        assertTrue(vibration.isChecked());
        // The vibrator shadow records the last requested duration, 500 ms.
        assertEquals(500, shadowOf(app.getSystemService(Vibrator.class)).getMilliseconds());
    }

    @Test
    public void passcodeRowsPickTheSetPassMode() {
        Activity_Home home = home();
        // These handlers are called directly with a null view instead of through clicks.
        home.setPass(null);
        // With no passcode saved, setPass starts the passcode screen with type 0, and removePass
        // only shows a toast.
        assertEquals(0, shadowOf(app).getNextStartedActivity().getIntExtra("type", -1));
        home.removePass(null);
        assertEquals("No Passcode To Remove", ShadowToast.getTextOfLatestToast());

        // Once "SetPasscode" is "Yes", a new screen relabels the row. setPass then asks for the
        // current code with type 2, and removePass uses type 1.
        pref.edit().putString("SetPasscode", "Yes").commit();
        home = home();
        assertEquals("Change Passcode", ((android.widget.TextView) home.findViewById(R.id.txt_chaneg_pass)).getText().toString());
        home.setPass(null);
        Intent change = shadowOf(app).getNextStartedActivity();
        assertEquals(2, change.getIntExtra("type", -1));
        assertEquals("Enter Current passcode", change.getStringExtra("message"));
        home.removePass(null);
        assertEquals(1, shadowOf(app).getNextStartedActivity().getIntExtra("type", -1));
    }

    @Test
    public void screenButtonsOpenTheirScreens() {
        Activity_Home home = home();
        // The cast selects the View-taking setTheme among its overloads.
        home.setTheme((android.view.View) null);
        assertEquals(Activity_Select_Theme.class.getName(), started());
        home.setLoveImage(null);
        assertEquals(Activity_Set_LoveImage.class.getName(), started());
        home.changeAnim(null);
        assertEquals(Activity_Animation.class.getName(), started());
        home.SysLock(null);
        assertEquals(DialogForLock.class.getName(), started());
    }

    @Test
    public void backFinishesAndGoBackReturnsToStart() {
        Activity_Home home = home();
        // goBack both finishes and starts Activity_start; the back key only finishes.
        home.goBack(null);
        assertTrue(home.isFinishing());
        assertEquals(Activity_start.class.getName(), started());
        home = home();
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void themesAreCopiedOnceAndBlurredBackgroundWritten() throws Exception {
        Activity_Home home = home();
        File storage = Environment.getExternalStorageDirectory();
        File theme = new File(storage, "lockscreen/theme_1.jpg");
        File background = new File(storage, ".LockScreen7/background.jpg");
        // Delivering the overlay-permission result triggers the theme copy, but no blurred
        // background is written yet.
        home.onActivityResult(Activity_Home.overlayRequestCode, 0, null);
        assertTrue(theme.exists());
        assertFalse(background.exists());

        // The next launch writes the background, marks "default" as "created" and leaves a file
        // that decodes as an image.
        home();
        assertTrue(background.exists());
        assertEquals("created", pref.getString("default", null));
        assertNotNull(android.graphics.BitmapFactory.decodeFile(background.getPath()));
        // A later launch keeps the blurred background that is saved.
        byte[] blurred = "saved blur".getBytes();
        java.nio.file.Files.write(background.toPath(), blurred);
        home();
        assertArrayEquals(blurred, java.nio.file.Files.readAllBytes(background.toPath()));

        // The copy runs only when the folder is new: a removed theme stays removed.
        theme.delete();
        // A second overlay result finds the folder already present and copies nothing.
        home.onActivityResult(Activity_Home.overlayRequestCode, 0, null);
        assertFalse(theme.exists());
    }

    @Test
    public void themesAreCopiedAtStartWhereNoOverlayResultComes() {
        File theme = new File(Environment.getExternalStorageDirectory(), "lockscreen/theme_1.jpg");
        // With overlay permission already granted no result comes back, so the copy must run
        // during start.
        ShadowSettings.setCanDrawOverlays(true);
        home();
        assertTrue(theme.exists());

        // API 22 has no overlay screen at all.
        ShadowSettings.setCanDrawOverlays(false);
        theme.delete();
        // Removing the folder as well makes it new again, so the copy can run.
        theme.getParentFile().delete();
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is faked through its static field, and the finally restores it so later tests
        // see the real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        try {
            home();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertTrue(theme.exists());
    }
}
