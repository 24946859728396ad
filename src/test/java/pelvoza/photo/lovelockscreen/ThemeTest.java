/*
 * Tests the theme picker against real files in Robolectric's external storage and the shared
 * preferences named pref. setUp writes a 40 by 40 image, black on the left and white on the right,
 * as theme_3.jpg. A click on a stored theme saves it and writes a blurred background. A click on a
 * missing one fetches it from the ThemeUrl address, here a local JDK HttpServer, or shows a toast
 * when offline. Tests click row views built through the grid's adapter, and they wait for
 * downloads by polling the main looper.
 */
package pelvoza.photo.lovelockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemeTest {
    /**
     * Under Robolectric's external storage; the grid test shows position 1 maps to theme_3.jpg, 2
     * to theme_4.jpg and 3 to theme_5.jpg.
     */
    private final File themes = new File(Environment.getExternalStorageDirectory(), "lockscreen");
    private SharedPreferences pref;

    @Before
    public void setUp() throws Exception {
        pref = RuntimeEnvironment.getApplication().getSharedPreferences("pref", 0);
        themes.mkdirs();
        // theme_3.jpg: left half black, right half white, so a blur shows at the edge.
        Bitmap split = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        split.eraseColor(Color.WHITE);
        for (int x = 0; x < 20; x++)
            for (int y = 0; y < 40; y++)
                split.setPixel(x, y, Color.BLACK);
        try (FileOutputStream out = new FileOutputStream(new File(themes, "theme_3.jpg"))) {
            // The bytes are PNG despite the .jpg name; BitmapFactory detects the format from the
            // data, and lossless output keeps the edge sharp before blurring.
            split.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private View item(GridView grid, int position) {
        // Builds a new row view from the adapter rather than the one shown in the grid; clicks
        // work because the adapter's views carry their own listeners.
        return grid.getAdapter().getView(position, null, grid);
    }

    @Test
    public void gridMarksSavedThemeAndMissingOnes() {
        pref.edit().putString("positionid", "theme_3.jpg").commit();
        Activity_Select_Theme screen = Robolectric.setupActivity(Activity_Select_Theme.class);
        GridView grid = screen.findViewById(R.id.gridView1);
        // The count comes from the screen, not from the files present; here only theme_3.jpg
        // exists.
        assertEquals(36, grid.getAdapter().getCount());
        View saved = item(grid, 1);
        assertEquals(View.VISIBLE, saved.findViewById(R.id.thumbnail_selected).getVisibility());
        assertEquals(View.GONE, saved.findViewById(R.id.thumbnail_download).getVisibility());
        View missing = item(grid, 2);
        assertEquals(View.GONE, missing.findViewById(R.id.thumbnail_selected).getVisibility());
        assertEquals(View.VISIBLE, missing.findViewById(R.id.thumbnail_download).getVisibility());
    }

    @Test
    public void storedThemeClickSavesItAndWritesBlurredBackground() throws Exception {
        Activity_Select_Theme screen = Robolectric.setupActivity(Activity_Select_Theme.class);
        GridView grid = screen.findViewById(R.id.gridView1);
        item(grid, 1).performClick();
        assertEquals("theme_3.jpg", pref.getString("positionid", null));
        assertEquals("False", pref.getString("FromGallery", null));
        Bitmap background = BitmapFactory.decodeFile(
                new File(Environment.getExternalStorageDirectory(), ".LockScreen7/background.jpg").getPath());
        // Next to the edge the black half has taken on some of the white.
        int red = Color.red(background.getPixel(18, 20));
        assertTrue("edge pixel " + red, red > 40 && red < 215);

        // A stored theme that does not decode is selected and leaves the background as it was.
        new File(themes, "theme_4.jpg").createNewFile();
        item(grid, 2).performClick();
        assertEquals("theme_4.jpg", pref.getString("positionid", null));
        assertEquals(red, Color.red(BitmapFactory.decodeFile(
                new File(Environment.getExternalStorageDirectory(), ".LockScreen7/background.jpg").getPath()).getPixel(18, 20)));
    }

    @Test
    public void missingThemeDownloadsFromTheSetAddress() throws Exception {
        byte[] image = java.nio.file.Files.readAllBytes(new File(themes, "theme_3.jpg").toPath());
        // Port 0 lets the system pick a free port, bound to loopback only.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/themes/", exchange -> {
            if (exchange.getRequestURI().getPath().endsWith("theme_5.jpg")) {
                // 404 with length -1 sends no body, standing for a theme the server lacks.
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            exchange.sendResponseHeaders(200, image.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(image);
            }
        });
        server.start();
        try {
            // Stored before the activity is built; the server serves only paths under /themes/, so
            // downloads must use this address.
            pref.edit().putString("ThemeUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/themes/").commit();
            Activity_Select_Theme screen = Robolectric.setupActivity(Activity_Select_Theme.class);
            GridView grid = screen.findViewById(R.id.gridView1);
            View missing = item(grid, 2);
            missing.performClick();
            // The loading mark shows as soon as the click starts the download.
            assertEquals(View.VISIBLE, missing.findViewById(R.id.loading).getVisibility());
            File downloaded = new File(themes, "theme_4.jpg");
            long end = System.currentTimeMillis() + 10000;
            // The download's result reaches the view through the main looper, so the loop sleeps
            // and idles until the mark hides or ten seconds pass.
            while (missing.findViewById(R.id.loading).getVisibility() == View.VISIBLE && System.currentTimeMillis() < end) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(View.INVISIBLE, missing.findViewById(R.id.loading).getVisibility());
            assertEquals(image.length, downloaded.length());

            // A theme the server does not have leaves no file, so it still counts as missing.
            View absent = item(grid, 3);
            absent.performClick();
            // Reuses the same deadline, so both downloads share the ten seconds.
            while (absent.findViewById(R.id.loading).getVisibility() == View.VISIBLE && System.currentTimeMillis() < end) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(View.INVISIBLE, absent.findViewById(R.id.loading).getVisibility());
            // A failed download must not leave a file behind, or the theme would later count as
            // stored.
            assertFalse(new File(themes, "theme_5.jpg").exists());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void missingThemeOfflineShowsToast() {
        Activity_Select_Theme screen = Robolectric.setupActivity(Activity_Select_Theme.class);
        // No active network, so the click must show a toast and start no download.
        shadowOf(screen.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        GridView grid = screen.findViewById(R.id.gridView1);
        item(grid, 2).performClick();
        assertEquals("Check your internet connection !", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(themes, "theme_4.jpg").exists());
    }
}
