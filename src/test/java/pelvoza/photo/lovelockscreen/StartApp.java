/*
 * Runs the app's first two screens in order under Robolectric. run takes the launcher activity
 * from the package manager and builds it. It then moves main-looper time forward so the splash can
 * start its successor, and builds the intent the splash started. launch needs an intent with an
 * explicit component. show idles the looper, draws the whole decor view into a bitmap the size of
 * the laid-out window and writes it out before returning the activity.
 */
package pelvoza.photo.lovelockscreen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: Robolectric hosts the app. It starts the manifest's launcher
 * activity, lets the splash hand over as the app does, prints each activity reached and saves a
 * PNG of each screen under target/screens. Left out of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void run() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The query is limited to this package and takes the first match; get(0) throws if the
        // manifest declares no launcher activity.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        // Makes the intent explicit, so launch can load the activity class from its component
        // name.
        launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        Activity splash = show(launch(launcher));
        // The main looper is paused in Robolectric, so delayed work the splash posted runs only
        // once its clock is moved forward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        show(launch(shadowOf(splash).getNextStartedActivity()));
    }

    private static Activity launch(Intent intent) throws Exception {
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start, postCreate, resume and visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Activity show(Activity activity) throws Exception {
        // Layout and posted work must finish first, or the decor view may still report a zero
        // size, which createBitmap rejects.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Named by the activity's simple class name, so a second run overwrites the earlier image.
        File png = new File(dir, activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Reached " + activity.getClass().getName() + ", screen saved to " + png);
        return activity;
    }
}
