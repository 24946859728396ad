/*
 * Checks how Activity_start fills its more-apps slots and grid from a server reply, using a local
 * JDK HttpServer on a free port. setUp empties the static name, icon-URL and package lists and
 * builds an 8x8 PNG icon. It then serves /apps, which records the posted body and answers with the
 * reply field, and /icon.png, which returns that icon; tearDown stops the server. Each test sets
 * reply, starts LoadAdsTask through loadMoreApps and polls with waitFor until the UI shows the
 * outcome. The outcome is either filled labels, icons and a clickable grid, or a toast for a
 * non-JSON reply or for no reply.
 */
package pelvoza.photo.lovelockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.GridView;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.LoadAdsTask;

/**
 * The more-apps path lies behind the integrity check, which the getData stand-in never passes: the
 * test sets the address the check would give itself and runs LoadAdsTask as onCreate would.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {
    /**
     * Binding to port 0 picks a free port, so base() reads the real port after startup.
     */
    private HttpServer server;
    /**
     * The server's handler thread and the test thread both touch reply and postedBody, so they are
     * volatile to keep the writes visible.
     */
    private volatile String reply;
    private volatile String postedBody;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // These lists are static on Activity_start, so each test resets them before running to
        // keep counts such as 16 from including earlier entries.
        Activity_start.moreAppNames = new ArrayList<>();
        Activity_start.moreAppIconUrls = new ArrayList<>();
        Activity_start.moreAppPackages = new ArrayList<>();
        Bitmap icon = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        icon.compress(Bitmap.CompressFormat.PNG, 100, png);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/apps", exchange -> {
            // The whole request body is read before answering, so postedBody holds exactly what
            // LoadAdsTask sent.
            postedBody = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            send(exchange, reply.getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/icon.png", exchange -> send(exchange, png.toByteArray()));
        server.start();
    }

    private static void send(com.sun.net.httpserver.HttpExchange exchange, byte[] body) throws java.io.IOException {
        // The status is 200 and the length is exact, so the client reads the full body.
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private Activity_start loadMoreApps() {
        Activity_start activity = Robolectric.setupActivity(Activity_start.class);
        // Points the task at the local /apps address; execute runs it in the background, so
        // results arrive later.
        activity.nativeResult = base() + "/apps";
        new LoadAdsTask(activity, null).execute();
        return activity;
    }

    private static void waitFor(BooleanSupplier done) {
        // Polls for up to 10 seconds, idling the main looper each round so results posted back to
        // the UI thread run. The 20 ms sleep gives the background request time to progress.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Fails the test if the condition never became true before the deadline.
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void serverListFillsLabelsIconsAndGrid() {
        // Sixteen apps, the last with an icon address that is no URL.
        StringBuilder apps = new StringBuilder();
        // Entries 0 to 14 point at the served icon, and entry 15 gets a bare name instead.
        for (int i = 0; i < 16; i++) {
            apps.append(i == 0 ? "" : ",").append("{\"app_name\":\"App ").append(i)
                    .append("\",\"package_name\":\"com.example.app").append(i)
                    .append("\",\"photo_ad_icon_url\":\"").append(i < 15 ? base() + "/icon.png" : "icon.png").append("\"}");
        }
        // The apps sit under data1.app_list_icon.
        reply = "{\"data1\":{\"app_list_icon\":[" + apps + "]}}";
        Activity_start activity = loadMoreApps();
        // Waiting for the sixth slot's icon means the first six icons have loaded.
        waitFor(() -> activity.add6Image.getDrawable() != null);

        // The request body posts the package id as pid.
        assertEquals("pid=pelvoza.photo.lovelockscreen", postedBody);
        // The six slots take the first six apps in order, so slot 1 shows App 0 and slot 6 shows
        // App 5.
        assertEquals("App 0", activity.add1Text.getText().toString());
        assertEquals("App 5", activity.add6Text.getText().toString());
        assertNotNull(((BitmapDrawable) activity.add1Image.getDrawable()).getBitmap());

        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        activity.findViewById(R.id.Image1).performClick();
        GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.gridView1);
        // The grid lists all 16 apps, including the one whose icon address is not a URL.
        assertEquals(16, grid.getAdapter().getCount());
        // Earlier started activities are cleared so the next one read comes from the grid click.
        shadowOf(app).clearNextStartedActivities();
        grid.getAdapter().getView(4, null, grid).performClick();
        // Clicking the fifth cell (index 4) opens the store page for com.example.app4.
        assertEquals("market://details?id=com.example.app4",
                shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void replyThatIsNotJsonShowsServerToast() {
        // A reply that is not JSON leads to the server-failure toast.
        reply = "<html>busy</html>";
        loadMoreApps();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Faild to connect server !"));
    }

    @Test
    public void noReplyShowsConnectionToast() throws Exception {
        // With the server stopped, the request gets no reply at all.
        server.stop(0);
        // HttpRequester keeps its last reply across calls; this run must start with none.
        java.lang.reflect.Field lastResponse = unnamed.HttpRequester.class.getDeclaredField("lastResponse");
        lastResponse.setAccessible(true);
        // The field is static, so it is set with a null target.
        lastResponse.set(null, null);
        loadMoreApps();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Connection problem !"));
    }
}
