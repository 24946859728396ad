/*
 * Checks the start screen's buttons, ads, slide flipper, back dialog and permission chain under
 * Robolectric, plus the splash hand-over. Each test gets a fresh Activity_start from startScreen,
 * which also clears anything started during setup. That way nextStarted returns only what the
 * test's own click or call launched. The static more-app lists are emptied before every test, and
 * only the test that needs them fills them. Permissions are granted through the application's
 * shadow, and offline cases come from clearing the shadow connectivity manager's active network.
 * System.exit is turned into an exception by a SecurityManager.
 */
package pelvoza.photo.lovelockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.ViewFlipper;


import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The lists are static fields of the activity, so each test sets fresh empty ones; the
        // empty-list toast test depends on this.
        Activity_start.moreAppNames = new ArrayList<>();
        Activity_start.moreAppIconUrls = new ArrayList<>();
        Activity_start.moreAppPackages = new ArrayList<>();
    }

    private Activity_start startScreen() {
        Activity_start activity = Robolectric.setupActivity(Activity_start.class);
        shadowOf(Looper.getMainLooper()).idle();
        // Drops intents started while the activity was created or while posted work ran, so later
        // asserts see only the test's own launches.
        shadowOf(app).clearNextStartedActivities();
        return activity;
    }

    private void grantStorageAndCamera() {
        // Without these grants, a click on Image2 only asks for permissions and starts nothing, as
        // clickframeWithoutPermissionsOnlyAsks shows.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void splashHandsOverToStartScreen() {
        Activity_SplashScreen splash = Robolectric.setupActivity(Activity_SplashScreen.class);
        // Nothing has started yet, because main-looper time has not moved since setup.
        assertNull(nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(Activity_start.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startOpensHome() {
        Activity_start activity = startScreen();
        activity.start(null);
        assertEquals(Activity_Home.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void rateOpensStorePageOrAmazonOne() {
        grantStorageAndCamera();
        Activity_start activity = startScreen();
        activity.findViewById(R.id.Image2).performClick();
        assertEquals("market://details?id=pelvoza.photo.lovelockscreen", nextStarted().getDataString());

        // The metadata is changed on the same activity after the first click, so the second link
        // shows that the store choice is read at click time.
        Bundle metaData = new Bundle();
        metaData.putInt("amazon_market", 1);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData = metaData;
        activity.findViewById(R.id.Image2).performClick();
        assertEquals("amzn://apps/android?p=pelvoza.photo.lovelockscreen", nextStarted().getDataString());
    }

    @Test
    public void shareOpensChooserWithStoreLink() {
        grantStorageAndCamera();
        Activity_start activity = startScreen();
        activity.findViewById(R.id.Image3).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual share intent in EXTRA_INTENT, and the store link is in
        // that intent's text.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("details?id=pelvoza.photo.lovelockscreen"));
    }

    @Test
    public void moreOpensDeveloperPage() {
        Activity_start activity = startScreen();
        activity.more(null);
        assertTrue(nextStarted().getDataString().contains("/store/apps/developer?id="));
    }

    @Test
    public void clickframeWithoutPermissionsOnlyAsks() {
        Activity_start activity = startScreen();
        activity.findViewById(R.id.Image2).performClick();
        assertNull(nextStarted());
        // Only the entry at index 2 of the requested array is checked.
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission()
                .requestedPermissions[2]);
    }

    @Test
    public void moreAppsWithEmptyListShowsToast() {
        grantStorageAndCamera();
        Activity_start activity = startScreen();
        activity.findViewById(R.id.Image1).performClick();
        assertEquals("Sorry,check your connection  !", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void moreAppSlotOpensItsStorePage() {
        Activity_start activity = startScreen();
        // The packages are added after the activity was built, so the click must read the list
        // when it happens; Image9 opens the third entry, index 2.
        for (int i = 0; i < 6; i++)
            Activity_start.moreAppPackages.add("com.example.app" + i);
        activity.findViewById(R.id.Image9).performClick();
        assertEquals("market://details?id=com.example.app2", nextStarted().getDataString());
    }

    @Test
    public void nativeAdsFillMainContainerAndIconSlots() {
        Activity_start activity = startScreen();
        // The main native ad container and each of the three icon slots Image4 to Image6 must show
        // an ad title.
        View container = activity.findViewById(R.id.native_ad_container);
        TextView title = container.findViewById(R.id.nativeAdTitle1);
        assertTrue(title.getText().toString().startsWith("Sample ad"));
        for (int slot : new int[] { R.id.Image4, R.id.Image5, R.id.Image6 }) {
            TextView iconTitle = activity.findViewById(slot).findViewById(R.id.adTitile);
            assertTrue(iconTitle.getText().toString().startsWith("Sample ad"));
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void bottomRowAndIconAdsFitTheDefaultWindow() {
        Activity_start activity = startScreen();
        // The parent of Image1 stands for the bottom button row; each icon slot's adImage must
        // also fit.
        assertTrue(fullyShown((View) activity.findViewById(R.id.Image1).getParent()));
        for (int slot : new int[] { R.id.Image4, R.id.Image5, R.id.Image6 })
            assertTrue(fullyShown(activity.findViewById(slot).findViewById(R.id.adImage)));
    }

    /** True when no part of the view is cut off by its window or a parent. */
    static boolean fullyShown(View view) {
        android.graphics.Rect shown = new android.graphics.Rect();
        // getGlobalVisibleRect returns false when nothing shows, and a smaller rect means
        // clipping; for example, a 100 px tall view with 30 px below the window gives a 70 px
        // rect, so the result is false.
        return view.getGlobalVisibleRect(shown) && shown.width() == view.getWidth() && shown.height() == view.getHeight();
    }

    @Test
    public void flipperAdvancesOnTimerAndFling() {
        Activity_start activity = startScreen();
        ViewFlipper flipper = activity.findViewById(R.id.flipper);
        assertEquals(0, flipper.getDisplayedChild());
        // Five seconds of main-looper time move the flipper from child 0 to child 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, flipper.getDisplayedChild());

        // A right-to-left fling shows the next child, a left-to-right one the previous.
        fling(activity, 300, 50);
        assertEquals(2, flipper.getDisplayedChild());
        fling(activity, 50, 300);
        assertEquals(1, flipper.getDisplayedChild());
    }

    private void fling(Activity_start activity, float fromX, float toX) {
        // Down, middle move and up span 40 ms at y 200; 250 px in 40 ms is 6250 px per second,
        // with the sign set by direction.
        long down = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, 200, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 200, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down + 40, MotionEvent.ACTION_UP, toX, 200, 0));
    }

    @Test
    public void backOnlineShowsExitAdDialogAndCancelCloses() {
        Activity_start activity = startScreen();
        // The default Robolectric network counts as connected, so this is the online branch, which
        // shows the exit dialog with a native ad.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView adTitle = activity.exitAdContainer.findViewById(R.id.nativeAdTitle1);
        assertTrue(adTitle.getText().toString().startsWith("Sample ad"));
        activity.exitDialog.getContentView().findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backOfflineCancelOnlyClosesAndExitExits() {
        Activity_start activity = startScreen();
        // A null active network makes the activity take its offline branch, a dialog with Cancel
        // and Exit buttons.
        shadowOf(activity.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        clickButton(dialog, "Cancel");
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        SecurityManager previous = System.getSecurityManager();
        // While this manager is installed, the Exit handler's System.exit(0) throws instead of
        // stopping the JVM.
        System.setSecurityManager(new NoExit());
        try {
            clickButton(ShadowDialog.getLatestDialog(), "Exit");
            fail("Exit did not exit");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // Restored in finally, so later tests run with the previous manager even if the click
            // did not throw.
            System.setSecurityManager(previous);
        }
        // The exception stops the click handler at System.exit, so a finishing activity here shows
        // finish was called before exit.
        assertTrue(activity.isFinishing());
    }

    private static void clickButton(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches any view whose text contains the string, ignoring case, so the
        // loop clicks only exact matches; with no exact match nothing is clicked.
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (((TextView) view).getText().toString().equals(text))
                view.performClick();
        }
    }

    /** Turns System.exit into an exception, so that the exit callbacks can run in a test. */
    static class NoExit extends SecurityManager {
        /**
         * An empty check lets every other guarded operation pass, including the later
         * setSecurityManager call that restores the previous manager.
         */
        @Override
        public void checkPermission(java.security.Permission perm) {
        }

        @Override
        public void checkExit(int status) {
            throw new SecurityException("exit " + status);
        }
    }

    @Test
    public void permissionChainMovesFromOverlayToWriteSettingsToRuntime() {
        Activity_start activity = startScreen();
        // Overlay permission is not yet granted, so the result sends the user back to the overlay
        // settings with a toast.
        activity.onActivityResult(Activity_start.overlayRequestCode, 0, null);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, nextStarted().getAction());
        assertEquals("Please grant permission to use this Application.", ShadowToast.getTextOfLatestToast());

        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(),
                AppOpsManager.MODE_ERRORED);
        ShadowSettings.setCanDrawOverlays(true);
        // With overlays now allowed but WRITE_SETTINGS errored, the same result moves on to the
        // write-settings screen.
        activity.onActivityResult(Activity_start.overlayRequestCode, 0, null);
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, nextStarted().getAction());

        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(),
                AppOpsManager.MODE_ALLOWED);
        // With WRITE_SETTINGS allowed, the chain ends in a runtime permission request, whose entry
        // at index 11 is WAKE_LOCK.
        activity.onActivityResult(Activity_start.writeSettingsRequestCode, 0, null);
        assertEquals(Manifest.permission.WAKE_LOCK, shadowOf(activity).getLastRequestedPermission()
                .requestedPermissions[11]);
    }
}
