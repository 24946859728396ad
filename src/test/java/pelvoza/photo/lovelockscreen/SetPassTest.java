/*
 * Exercises the passcode screen, whose int "type" extra picks the mode: 0 sets a new passcode, 1
 * removes the current one after checking it, 2 changes it after checking it. enter taps the number
 * key for each digit and advances the looper 300 ms so the screen's delayed handling runs; prompt
 * reads the instruction text. Results are checked in the "pref" preferences under SetPasscode and
 * Passcode, along with whether the screen finishes. Two more tests check that the keys fit the
 * default window and how the delete key steps back through the dots.
 */
package pelvoza.photo.lovelockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SetPassTest {
    /**
     * The array index equals the digit, so KEYS[3] is the key for 3.
     */
    private static final int[] KEYS = { R.id.lout_num0, R.id.lout_num1, R.id.lout_num2, R.id.lout_num3,
            R.id.lout_num4, R.id.lout_num5, R.id.lout_num6, R.id.lout_num7, R.id.lout_num8, R.id.lout_num9 };
    private SharedPreferences pref;

    @Before
    public void setUp() {
        pref = RuntimeEnvironment.getApplication().getSharedPreferences("pref", 0);
    }

    private Activity_SetPass open(int type) {
        // The intent is passed to buildActivity so the "type" extra is present before onCreate;
        // setup then creates, starts and resumes the activity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_SetPass.class).putExtra("type", type);
        return Robolectric.buildActivity(Activity_SetPass.class, intent).setup().get();
    }

    private static void enter(Activity_SetPass screen, String code) {
        for (char c : code.toCharArray())
            screen.findViewById(KEYS[c - '0']).performClick();
        // After six taps the screen acts after a delay, and 300 ms of looper time lets that run
        // before the prompt is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static String prompt(Activity_SetPass screen) {
        return ((TextView) screen.findViewById(R.id.txt_enter_password)).getText().toString();
    }

    @Test
    public void newPasscodeIsSavedWhenEnteredTwice() {
        Activity_SetPass screen = open(0);
        enter(screen, "123456");
        assertEquals("Re-enter passcode", prompt(screen));
        enter(screen, "123456");
        // A confirmed code sets SetPasscode to "Yes" and stores the digits as typed.
        assertEquals("Yes", pref.getString("SetPasscode", null));
        assertEquals("123456", pref.getString("Passcode", null));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void mismatchedSecondEntryAsksAgain() {
        Activity_SetPass screen = open(0);
        enter(screen, "123456");
        // A second entry that differs gives "Try again" and saves nothing.
        enter(screen, "654321");
        assertEquals("Try again", prompt(screen));
        assertFalse(pref.contains("Passcode"));
        assertFalse(screen.isFinishing());
        // The first entry was dropped, so the next one starts over.
        enter(screen, "111111");
        assertEquals("Re-enter passcode", prompt(screen));
    }

    @Test
    public void changeChecksCurrentPasscodeFirst() {
        pref.edit().putString("SetPasscode", "Yes").putString("Passcode", "123456").commit();
        Activity_SetPass screen = open(2);
        // In change mode a wrong current code only gives "Try again".
        enter(screen, "000000");
        assertEquals("Try again", prompt(screen));
        enter(screen, "123456");
        // The right current code moves on to entering the new code, which then goes through the
        // same enter-twice step.
        assertEquals("Enter passcode", prompt(screen));
        enter(screen, "222222");
        enter(screen, "222222");
        assertEquals("222222", pref.getString("Passcode", null));
    }

    @Test
    public void removeNeedsMatchingPasscode() {
        pref.edit().putString("SetPasscode", "Yes").putString("Passcode", "123456").commit();
        Activity_SetPass screen = open(1);
        // The last digit is wrong, so removal is refused and SetPasscode stays "Yes".
        enter(screen, "123450");
        assertEquals("Try again", prompt(screen));
        assertEquals("Yes", pref.getString("SetPasscode", null));
        enter(screen, "123456");
        // The right code sets SetPasscode to "No" and stores an empty string, not null, as the
        // passcode.
        assertEquals("No", pref.getString("SetPasscode", null));
        assertEquals("", pref.getString("Passcode", null));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void keysAndButtonsFitTheDefaultWindow() {
        Activity_SetPass screen = open(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Checks key 0, back and delete once layout has run.
        for (int id : new int[] { R.id.lout_num0, R.id.txt_password_back, R.id.txt_password_delete })
            assertTrue(StartScreenTest.fullyShown(screen.findViewById(id)));
    }

    @Test
    public void deleteStepsBackAndClosesAtFirstDot() {
        Activity_SetPass screen = open(0);
        enter(screen, "12");
        // After two digits, focus sits on the third dot.
        assertTrue(screen.dot3Image.isFocused());
        // Each delete press moves focus back one dot.
        screen.deleteButton.performClick();
        assertTrue(screen.dot2Image.isFocused());
        screen.deleteButton.performClick();
        assertTrue(screen.dot1Image.isFocused());
        // At the first dot the delete key reads "Cancel", and pressing it once more finishes the
        // screen.
        assertEquals("Cancel", screen.deleteButton.getText().toString());
        assertFalse(screen.isFinishing());
        screen.deleteButton.performClick();
        assertTrue(screen.isFinishing());
    }
}
