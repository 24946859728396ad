/*
 * Drives the love-image screen under Robolectric: editing the love name, choosing camera or
 * gallery for a photo slot, rotating and saving a picked picture through the crop dialog, masking
 * it by the chosen shape, and zooming and dragging inside the crop view. setUp builds a new
 * activity for each test. pickPhoto walks the chooser, the pick result and the main looper, then
 * returns the crop dialog for later steps to act on. The DecodingMediaStore shadow returns the
 * picked PNG as real pixels, and the size and alpha checks depend on this.
 */
package pelvoza.photo.lovelockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.TouchMode;

/**
 * NATIVE graphics mode runs Bitmap drawing, compression and decoding for real, so pixel alpha and
 * size asserts see actual results.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = LoveImageTest.DecodingMediaStore.class)
public class LoveImageTest {
    /** Robolectric answers MediaStore's getBitmap with a blank stub; this decodes the picked file as the platform does. */
    @Implements(MediaStore.Images.Media.class)
    public static class DecodingMediaStore {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            // For the file Uri that pickPhoto delivers, this opens the PNG it wrote;
            // try-with-resources closes the stream after decoding.
            try (InputStream in = resolver.openInputStream(uri)) {
                // BitmapFactory.decodeStream returns null for data it cannot decode, so a bad file
                // yields a null bitmap rather than an exception.
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    /**
     * A new activity is built in setUp, so no state carries over between tests.
     */
    private Activity_Set_LoveImage screen;
    /**
     * Photo slots (PASS_KEY0, PASS_KEY1) and the shape (PASS_SHAPE) are read from the default
     * preferences, while the love name lives in the separate "pref" file.
     */
    private SharedPreferences photos;

    @Before
    public void setUp() {
        screen = Robolectric.setupActivity(Activity_Set_LoveImage.class);
        photos = PreferenceManager.getDefaultSharedPreferences(screen);
    }

    private static void idle() {
        // Runs tasks already posted to the main looper, so work the screen hands to a Handler is
        // finished before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks Gallery in the slot's chooser and answers the pick with a small image file. */
    private Dialog pickPhoto(int slot) throws Exception {
        screen.findViewById(slot).performClick();
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 0 of the chooser is Gallery; item 1 starts the camera, as
        // cameraChoiceStartsCaptureIntoAFile shows.
        shadowOf(chooser).clickOnItem(0);
        // The recorded intent is consumed here and handed back to receiveResult below, so the
        // result is matched to the request the screen made.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A 100x80 image, so a single rotate must swap it to 80x100; filling it with opaque blue
        // makes every pixel alpha 255 before masking.
        Bitmap photo = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        File file = new File(screen.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Uri.fromFile gives a file Uri, which the DecodingMediaStore shadow opens through the
        // content resolver.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
        // After the result has been handled, the newest dialog is the crop dialog with the rotate
        // and save buttons.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void nameDialogShowsAndSavesTheName() {
        // A fresh install shows the default name.
        assertEquals("Love Name", ((TextView) screen.findViewById(R.id.txt_lovename)).getText().toString());
        // commit writes synchronously, so the dialog opened on the next line already sees "Ann".
        screen.getSharedPreferences("pref", 0).edit().putString("LoveName", "Ann").commit();
        screen.showDailog(null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText edit = dialog.findViewById(R.id.edit);
        assertEquals("Ann", edit.getText().toString());
        edit.setText("Bella");
        java.util.ArrayList<View> ok = new java.util.ArrayList<>();
        // The Ok button is found by its text rather than by an id.
        dialog.getWindow().getDecorView().findViewsWithText(ok, "Ok", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
        assertEquals("Bella", screen.getSharedPreferences("pref", 0).getString("LoveName", null));
        assertEquals("Bella", ((TextView) screen.findViewById(R.id.txt_lovename)).getText().toString());
    }

    @Test
    public void cameraChoiceStartsCaptureIntoAFile() {
        screen.findViewById(R.id.txt1).performClick();
        // Opens the chooser for slot txt1 and picks item 1, the camera.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        Intent capture = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // A non-null EXTRA_OUTPUT means the capture is written to a Uri that the screen supplies.
        assertNotNull(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
    }

    @Test
    public void pickedPhotoIsCroppedRotatedAndSavedInShape() throws Exception {
        Dialog crop = pickPhoto(R.id.txt0);
        crop.findViewById(R.id.crop_img_rotate).performClick();
        // One rotate turns the 100x80 pick into 80x100.
        assertEquals(80, screen.cropBitmap.getWidth());
        assertEquals(100, screen.cropBitmap.getHeight());

        // Saving closes the dialog and stores the picture for slot 0 only.
        crop.findViewById(R.id.crop_img_save).performClick();
        assertTrue(!crop.isShowing());
        String stored = photos.getString("PASS_KEY0", null);
        assertNotNull(stored);
        Bitmap shown = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.img0)).getDrawable()).getBitmap();
        // The heart mask clears the middle of the left edge and keeps the photo in the middle.
        assertEquals(0, Color.alpha(shown.getPixel(0, shown.getHeight() / 2)));
        assertEquals(255, Color.alpha(shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2)));
        // PASS_KEY1 stays unset because only the txt0 slot was filled.
        assertNull(photos.getString("PASS_KEY1", null));
    }

    @Test
    public void shapeSwitchRedrawsStoredPhotos() throws Exception {
        // Saves the pick with the default heart shape, so img0 starts out heart-masked.
        pickPhoto(R.id.txt0).findViewById(R.id.crop_img_save).performClick();
        ImageView slot = screen.findViewById(R.id.img0);
        Bitmap heart = ((BitmapDrawable) slot.getDrawable()).getBitmap();
        assertEquals(0, Color.alpha(heart.getPixel(0, heart.getHeight() / 2)));
        // Choosing shape 3 both stores 3 under PASS_SHAPE and redraws img0 from the stored photo.
        screen.findViewById(R.id.imgShape3).performClick();
        assertEquals(3, photos.getInt("PASS_SHAPE", 0));
        Bitmap square = ((BitmapDrawable) slot.getDrawable()).getBitmap();
        // Shape 3 is a full square mask: the edge that the heart cleared is now kept.
        assertEquals(255, Color.alpha(square.getPixel(0, square.getHeight() / 2)));
    }

    @Test
    public void storedPhotoThatIsNoImageAsksForOne() {
        // The value stored for slot 1 cannot be read back as a picture.
        photos.edit().putString("PASS_KEY1", "bm90IGFuIGltYWdl").commit();
        // Switching shape redraws the stored slots; slot 1 gives no bitmap, so the screen shows a
        // toast asking for an image.
        screen.findViewById(R.id.imgShape2).performClick();
        assertEquals("Please take image first", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cropViewZoomStaysBetweenMinAndMax() throws Exception {
        TouchImageView image = pickPhoto(R.id.txt0).findViewById(R.id.imgCrop);
        // The first double tap zooms to the view's maximum scale.
        doubleTap(image);
        assertEquals(TouchImageView.getMaxScale(image), TouchImageView.getNormalizedScale(image), 0.001f);
        // Dragging a zoomed image never uncovers the view's edge.
        drag(image, 500, 500);
        // The matrix translation is read through the MTRANS_X and MTRANS_Y indexes; 0 means the
        // image's top-left corner sits on the view's top-left corner.
        float[] values = new float[9];
        image.getImageMatrix().getValues(values);
        // A drag of +500,+500 tries to move the image right and down, and it is held at the left
        // and top edges within half a pixel.
        assertEquals(0f, values[android.graphics.Matrix.MTRANS_X], 0.5f);
        assertEquals(0f, values[android.graphics.Matrix.MTRANS_Y], 0.5f);
        // The second double tap returns to the minimum scale and leaves the touch state at NONE.
        doubleTap(image);
        assertEquals(TouchImageView.getMinScale(image), TouchImageView.getNormalizedScale(image), 0.001f);
        assertEquals(TouchMode.NONE, TouchImageView.getState(image));
    }

    private static void doubleTap(View view) {
        long t = SystemClock.uptimeMillis();
        // Two taps at (120,120), 100 ms apart and each 20 ms long, close enough together to count
        // as a double tap.
        for (int i = 0; i < 2; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * i, MotionEvent.ACTION_DOWN, 120, 120, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * i + 20, MotionEvent.ACTION_UP, 120, 120, 0));
        }
        // Advances the looper clock 700 ms so delayed callbacks posted by the gesture handling run
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
    }

    private static void drag(View view, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        // Presses at (20,20), moves half the distance at 400 ms and the full distance at 800 ms,
        // then lifts at 1200 ms.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_MOVE, 20 + dx / 2, 20 + dy / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_MOVE, 20 + dx, 20 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1200, MotionEvent.ACTION_UP, 20 + dx, 20 + dy, 0));
        // One more second of looper time lets any delayed work from the drag finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void backLeaves() {
        screen.onBackPressed();
        // Back finishes the screen instead of leaving it open.
        assertTrue(screen.isFinishing());
    }
}
