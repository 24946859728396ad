/*
 * Robolectric test of DialogForLock, which shows an AlertDialog as soon as it is created. The
 * positive button must start the system new-password screen and finish the activity. The negative
 * button and cancelling must only finish it.
 */
package pelvoza.photo.lovelockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogForLockTest {
    /**
     * The one-element array carries the created activity back to the caller, while the dialog is
     * taken as the latest one shown.
     */
    private AlertDialog open(DialogForLock[] host) {
        host[0] = Robolectric.setupActivity(DialogForLock.class);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void okOpensSystemLockSettingsAndCloses() {
        DialogForLock[] host = new DialogForLock[1];
        AlertDialog dialog = open(host);
        assertEquals("\"Set your system lock type to None.\"",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Drains the main looper so work posted by the click has run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("android.app.action.SET_NEW_PASSWORD", shadowOf(host[0]).getNextStartedActivity().getAction());
        assertTrue(host[0].isFinishing());
    }

    @Test
    public void closeAndCancelOnlyClose() {
        DialogForLock[] host = new DialogForLock[1];
        open(host).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host[0].isFinishing());
        // A second activity and dialog for the cancel path; the final null check shows that this
        // close started no activity.
        open(host).cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host[0].isFinishing());
        assertEquals(null, shadowOf(host[0]).getNextStartedActivity());
    }
}
