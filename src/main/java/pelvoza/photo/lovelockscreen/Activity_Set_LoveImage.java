/*
 * Screen where the user picks a photo for each of two lock-screen slots and a shape (heart halves
 * or one of five patterns) that masks them. A slot is filled by camera or gallery through
 * onActivityResult, then a crop dialog is shown; the listener classes built here get this activity
 * and reach its state through the static accessors and public fields. refreshImages redraws both
 * slots from Base64 PNGs saved in the default preferences under "PASS_KEY"+slot. applyShape masks
 * each one with the shape stored as "PASS_SHAPE". The love name and background choice live in a
 * separate preference file named "pref". Banner and interstitial ads and app indexing are tied to
 * the lifecycle callbacks.
 */
package pelvoza.photo.lovelockscreen;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import unnamed.LoveImageFirstClickListener;
import unnamed.LoveImageSecondClickListener;
import unnamed.LoveNameSaveCallback;
import unnamed.EmptyDialogCallback;
import unnamed.SaveImageClickListener;
import unnamed.RotateImageClickListener;
import unnamed.ImagePassClickListener;
import unnamed.ImageSourceClickListener;
import unnamed.StorageDirectory;
import unnamed.ExternalStorageDirectory;
import unnamed.PicturesDirLocator;
import unnamed.DialogButton;
import unnamed.ConfirmDialog;
import unnamed.ConfirmDialogBuilder;
import unnamed.AdSize;
import unnamed.BannerAd;
import unnamed.InterstitialAd;
import unnamed.ApiClient;
import unnamed.ApiClientBuilder;
import unnamed.IndexAction;
import unnamed.AppIndexing;
import unnamed.BaseActivity;

public class Activity_Set_LoveImage extends BaseActivity {
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult; any
     * other code is ignored there.
     */
    private static final int REQUEST_FROM_ALBUM = 1;
    private static final int REQUEST_FROM_CAMERA = 2;

    /**
     * Default shared preferences, holding PASS_SHAPE and the PASS_KEY slots; readPref and savePref
     * use the separate "pref" file instead, so a key written through one store is not seen by the
     * other.
     */
    public SharedPreferences prefs = null;
    ImageView bgImage;
    public TextView loveNameText;
    public EditText nameEdit = null;
    public ImageView selectedImage;
    /**
     * Preference key of the slot chosen in imgPass, "PASS_KEY0" or "PASS_KEY1"; it keeps its old
     * value if imgPass gets another id.
     */
    public String passKey;

    /**
     * imgId and txtId are parallel: slot i pairs imgId[i] with txtId[i], patternDrawables[i] and
     * the preference "PASS_KEY"+i.
     */
    int[] imgId = new int[]{ R.id.img0,  R.id.img1};
    int[] txtId = new int[]{ R.id.txt0, R.id.txt1};
    /**
     * heartShapes and heartMasks are indexed by slot; borderDrawables and patternDrawables are
     * indexed by shape minus 2, so these two must stay in the same order.
     */
    int[] heartShapes = new int[]{R.drawable.ic_heartshap_left, R.drawable.ic_heartshap_right};
    int[] heartMasks = new int[]{R.drawable.ic_heartshap_left_mask, R.drawable.ic_heartshap_right_mask};
    int[] borderDrawables = new int[]{R.drawable.ic_pattern_2_border, R.drawable.ic_pattern_3_border,R.drawable.ic_pattern_4_border, R.drawable.ic_pattern_5_border,R.drawable.ic_pattern_6_border};
    int[] patternDrawables = new int[]{ R.drawable.ic_pattern_2, R.drawable.ic_pattern_3, R.drawable.ic_pattern_4, R.drawable.ic_pattern_5, R.drawable.ic_pattern_6};
    /**
     * Photo waiting to be cropped; set by setCropSource just before showCropDialog reads it.
     */
    public Bitmap cropBitmap;

    private InterstitialAd interstitialAd;
    private View positiveButton;
    private BannerAd bannerAd;

    // Accessors used by the listener classes
    public static String readPrefFor(Activity_Set_LoveImage activity, String key) {
        return activity.readPref(key);
    }

    public static void startImageCaptureFor(Activity_Set_LoveImage activity, int requestCode) {
        activity.startImageCapture(requestCode);
    }

    public static void savePrefFor(Activity_Set_LoveImage activity, String key, String value) {
        activity.savePref(key, value);
    }

    /**
     * A new interstitial replaces the field, so onDestroy only releases the latest one.
     */
    private void loadInterstitial() {
        interstitialAd = new InterstitialAd(this, getString(R.string.inst_placement));
        interstitialAd.loadAd();
    }


    @Override
    protected void onDestroy() {

        if (interstitialAd != null) {
            interstitialAd.destroy();
        }

        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The activity finishes whether or not the ad was ready, so a back press never waits on ad
        // loading.
        if (interstitialAd.isAdLoaded() == true) {
            interstitialAd.show();
        }
        finish();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_loveimage);

        // The banner must be added to the layout container before loadAd so it has a parent to
        // render into.
        bannerAd = new BannerAd(this, getString(R.string.banner_placement), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.adView);
        adContainer.addView(bannerAd);
        bannerAd.loadAd();

        loadInterstitial();

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        bgImage = (ImageView) this.findViewById(R.id.img_lock_bg);
        // readPref returns "0" for a missing key, so a first run stores the placeholder "Love
        // Name" before the text view shows it.
        if(readPref("LoveName").toString().matches("0")){
            savePref("LoveName","Love Name");
        }
        loveNameText=(TextView)this.findViewById(R.id.txt_lovename);
        loveNameText.setText(readPref("LoveName"));
        // Draws both slots before any click listener is set, using whatever images and shape are
        // already saved.
        refreshImages(imgId);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // storageHelper must be set here because getStorageDir calls it when a camera file is
        // created.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            storageHelper = new PicturesDirLocator();
        } else {
            storageHelper = new ExternalStorageDirectory();
        }
        View txt0 = findViewById(R.id.txt0);
        txt0.setOnClickListener(new LoveImageFirstClickListener(this));
        View txt1 = findViewById(R.id.txt1);
        txt1.setOnClickListener(new LoveImageSecondClickListener(this));
        // A positionid of "0" means no theme was chosen: a saved background.jpg wins, else
        // lockscreen/theme_1.jpg is tried, else the view keeps its layout image.
        if (readPref("positionid").equalsIgnoreCase("0")) {
            File imgFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/.LockScreen7/background.jpg");
            if (imgFile.exists()) {
                Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                bgImage.setImageBitmap(myBitmap);
            } else {
                File imgFile1 = new File(Environment.getExternalStorageDirectory() + "/lockscreen/theme_1.jpg");
                if (imgFile1.exists()) {
                    Bitmap myBitmap = null;
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    myBitmap = BitmapFactory.decodeFile(imgFile1.toString(), options);
                    bgImage.setImageBitmap(myBitmap);
                }
            }
        } else {
            // Otherwise positionid is a file name under the lockscreen folder; background.jpg
            // still takes priority when it exists, and decodeFile gives null when the theme file
            // is missing.
            File imgFile1 = new File(Environment.getExternalStorageDirectory() + "/lockscreen/" + readPref("positionid"));
            File imgFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/.LockScreen7/background.jpg");
            if (imgFile1.exists() || imgFile.exists()) {
                Bitmap myBitmap = null;
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                myBitmap = BitmapFactory.decodeFile(imgFile1.toString(), options);

                if (imgFile.exists()) {
                    Bitmap myBitmap1 = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                    bgImage.setImageBitmap(myBitmap1);
                } else {
                    bgImage.setImageBitmap(myBitmap);
                }

            }
        }
        // Built here so onStart, which runs after onCreate, can connect it.
        apiClient = new ApiClientBuilder(this).addApi(AppIndexing.API).build();

    }

    /**
     * Builds the name dialog and keeps its positive button and edit field in fields, seeded with
     * the stored name, so the save callback can read them.
     */
    public void showDailog(View v) {
        ConfirmDialog confirmDialogSetting = new ConfirmDialogBuilder(this)
                .setTitle("Enter Name :")
                .setLayout(R.layout.layout_lovename, false)
                .setPositiveText("Ok")
                .setPositiveListener(new LoveNameSaveCallback(this))
                .create();

        positiveButton = confirmDialogSetting.getActionButton(DialogButton.POSITIVE);
        nameEdit = (EditText) confirmDialogSetting.getContentView().findViewById(R.id.edit);
        nameEdit.setText(readPref("LoveName"));
        confirmDialogSetting.show();

    }


    /**
     * Maps the six shape views to values 1 to 6; an unmatched id leaves PASS_SHAPE unchanged but
     * still commits and redraws. commit writes synchronously, so refreshImages reads the new
     * shape.
     */
    public void setShape(View v) {
        SharedPreferences.Editor prefEditor = prefs.edit();
        switch (v.getId()) {

            case R.id.imgShape1:
                prefEditor.putInt("PASS_SHAPE", 1);
                break;

            case R.id.imgShape2:
                prefEditor.putInt("PASS_SHAPE", 2);
                break;
            case R.id.imgShape3:
                prefEditor.putInt("PASS_SHAPE", 3);
                break;
            case R.id.imgShape4:
                prefEditor.putInt("PASS_SHAPE", 4);
                break;
            case R.id.imgShape5:
                prefEditor.putInt("PASS_SHAPE", 5);
                break;
            case R.id.imgShape6:
                prefEditor.putInt("PASS_SHAPE", 6);
                break;
        }
        prefEditor.commit();

        refreshImages(imgId);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results leave all state as it was, including any pending camera file
        // path.
        if (resultCode != RESULT_OK) {
            return;
        } else {
            switch (requestCode) {
                case REQUEST_FROM_ALBUM:
                    handleGalleryResult(resultCode, data);
                    break;
                case REQUEST_FROM_CAMERA:
                    finishCapture();
                    break;
            }
        }
    }

    private void handleGalleryResult(int resultCode, Intent data) {
        // Gallery results carry a content Uri in the intent data; a failed load gives a null
        // bitmap, which still opens the crop dialog.
        final Bitmap bitmap = loadBitmapFromUri(data.getData());
        setCropSource(bitmap);
    }

    public Bitmap loadBitmapFromUri(Uri uri) {
        Bitmap bitmap = null;
        try {
            bitmap = MediaStore.Images.Media
                    .getBitmap(getContentResolver(), uri);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    private void finishCapture() {
        // A null path means the capture file could not be created, so there is nothing to read
        // back.
        if (mCurrentPhotoPath != null) {
            applyCapturedFile();
            scanMediaFile();
            // Cleared so a later result cannot reuse the same file.
            mCurrentPhotoPath = null;
        }
    }

    private void applyCapturedFile() {
        File file = new File(mCurrentPhotoPath);
        Uri uri = Uri.fromFile(file);
        final Bitmap bitmap = loadBitmapFromUri(uri);
        setCropSource(bitmap);
    }

    private void scanMediaFile() {
        // Asks the media scanner to index the new photo so it appears in gallery apps.
        Intent in = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(mCurrentPhotoPath);
        Uri contentUri = Uri.fromFile(f);
        in.setData(contentUri);
        sendBroadcast(in);
    }

    private void setCropSource(Bitmap bitmap) {
        cropBitmap = bitmap;

        showCropDialog();
    }

    /**
     * For each slot i, ints[i] and txtId[i] give its image and text views. A saved image is masked
     * and shown; an empty slot only resizes its placeholder text. Example: a 720 px wide screen
     * and a 400 px pattern give 800 > 720, so the placeholder becomes 360 minus dpToPx(20) square.
     * The same params object is also set on temptxt.
     */
    public void refreshImages(int[] ints) {
        Display display = getWindowManager().getDefaultDisplay();
        Point actualSize = new Point();
        display.getSize(actualSize);
        int width = actualSize.x;
        int height = actualSize.y;
        for (int i = 0; i < ints.length; i++) {
            ImageView iv = (ImageView) findViewById(ints[i]);
            TextView textView = (TextView) findViewById(txtId[i]);
            TextView tempTextView = (TextView) findViewById(R.id.temptxt);
            if (prefs.getString("PASS_KEY" + i, null) != null) {
                applyShape(iv, decodeBase64(prefs.getString("PASS_KEY" + i, null)), i);
            } else {
                Bitmap photo = BitmapFactory.decodeResource(getResources(), patternDrawables[i]);
                if (width < photo.getWidth() * 2) {
                    Log.w("ok", "ok-" + photo.getWidth() * 2);
                    ViewGroup.LayoutParams para = textView.getLayoutParams();
                    para.width = (int) (width / 2 - dpToPx(20));
                    para.height = (int) (width / 2 - dpToPx(20));
                    textView.setLayoutParams(para);
                    tempTextView.setLayoutParams(para);
                }
            }

        }
    }

    public void showCropDialog() {
        // A new dialog is built on each call; it shows cropBitmap and hands the crop layout and
        // dialog to the save listener, and the image view to the rotate listener.
        Dialog mDialog = new Dialog(this, R.style.FullHeightDialog);

        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.setContentView(R.layout.crop_dialog);
        final RelativeLayout relCropLayout = (RelativeLayout) mDialog.findViewById(R.id.relImgCrop);
        final TouchImageView imgCrop = (TouchImageView) mDialog.findViewById(R.id.imgCrop);

        imgCrop.setImageBitmap(cropBitmap);
        imgCrop.setOnTouchImageViewListener(new EmptyDialogCallback(this));

        ImageView save = (ImageView) mDialog.findViewById(R.id.crop_img_save);
        save.setOnClickListener(new SaveImageClickListener(this, relCropLayout, mDialog));

        ImageView rotate = (ImageView) mDialog.findViewById(R.id.crop_img_rotate);
        rotate.setOnClickListener(new RotateImageClickListener(this, imgCrop));

        mDialog.show();
    }

    /**
     * PNG is lossless, so the quality value 100 has no effect; Base64.DEFAULT inserts line breaks,
     * which decodeBase64 accepts with the same flag.
     */
    public static String encodeBitmap(Bitmap bitmap) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

        byte[] b = baos.toByteArray();
        String encImage = Base64.encodeToString(b, Base64.DEFAULT);
        Log.d("Image Log:", encImage);
        return encImage;
    }

    /**
     * Renders a view to a new ARGB bitmap. An unmeasured view is measured with no limits and laid
     * out at its wanted size; a laid-out view keeps its current bounds. Bitmap.createBitmap throws
     * if the width or height is zero.
     */
    public static Bitmap captureView(View v) {

        Bitmap b = null;
        if (v.getMeasuredHeight() <= 0) {
            v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            b = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            v.draw(c);
        } else {
            b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
            v.draw(c);

        }

        return b;
    }

    /**
     * Masks bm to the current shape for slot pos and shows it in iv with the shape's border as
     * background. A null bm only shows a toast and leaves the view unchanged.
     */
    public void applyShape(ImageView iv, Bitmap bm, int pos) {

        Bitmap output = null;
        Bitmap borderOutput = null;
        Bitmap scaledbitmapI = null;
        if (bm == null) {
            Toast.makeText(Activity_Set_LoveImage.this, "Please take image first", Toast.LENGTH_SHORT).show();
        } else {
        Display display = getWindowManager().getDefaultDisplay();
        Point actualSize = new Point();
        display.getSize(actualSize);
        int width = actualSize.x;
        int height = actualSize.y;
        Log.w("original", "original-" + bm.getWidth());
        Bitmap mask;
        int borderID;
        // PASS_SHAPE defaults to 1, the heart halves, when no shape was ever chosen.
        switch (prefs.getInt("PASS_SHAPE", 1)) {
            case 1:
                // Shape 1 uses a heart half per slot (left for slot 0, right for slot 1); shapes 2
                // to 6 give both slots the same pattern, shape n using patternDrawables[n-2] and
                // borderDrawables[n-2].
                mask = BitmapFactory.decodeResource(getResources(), heartMasks[pos]);
                borderID = heartShapes[pos];
                break;
            case 2:
                mask = BitmapFactory.decodeResource(getResources(), patternDrawables[0]);
                borderID = borderDrawables[0];
                break;
            case 3:
                mask = BitmapFactory.decodeResource(getResources(), patternDrawables[1]);
                borderID = borderDrawables[1];
                break;
            case 4:
                mask = BitmapFactory.decodeResource(getResources(), patternDrawables[2]);
                borderID = borderDrawables[2];
                break;
            case 5:
                mask = BitmapFactory.decodeResource(getResources(), patternDrawables[3]);
                borderID = borderDrawables[3];
                break;
            case 6:
                mask = BitmapFactory.decodeResource(getResources(), patternDrawables[4]);
                borderID = borderDrawables[4];
                break;

            default:
                mask = BitmapFactory.decodeResource(getResources(), patternDrawables[prefs.getInt("PASS_SHAPE", 1)]);
                borderID = borderDrawables[pos];
                break;
        }
        // The photo is stretched to the mask's exact size without filtering, so its aspect ratio
        // is not kept; the mask's pixel size sets the output size.
        scaledbitmapI = Bitmap.createScaledBitmap(bm, mask.getWidth(), mask.getHeight(), false);
        output = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
            Log.w("original", "original-" + scaledbitmapI.getWidth());
        Canvas canvas = new Canvas(output);

            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            // Keep only the part of the photo covered by the mask
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawBitmap(scaledbitmapI, 0, 0, null);
            canvas.drawBitmap(mask, 0, 0, paint);
            paint.setXfermode(null);

        // Clicking a filled slot goes through ImagePassClickListener with this activity.
        iv.setOnClickListener(new ImagePassClickListener(this));
        try {
            iv.setImageBitmap(output);
        } catch (Exception ex) {
            Log.w("error", "" + ex.toString());
            borderOutput = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);

                Canvas canvas2 = new Canvas(borderOutput);

                Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);

                paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                canvas2.drawBitmap(scaledbitmapI, 0, 0, null);
                canvas2.drawBitmap(mask, 0, 0, paint2);
                paint2.setXfermode(null);

            try {
                iv.setImageBitmap(borderOutput);
            }catch (Exception e)
            {

            }

        }
        TextView textView = (TextView) findViewById(txtId[pos]);
        // Clears the placeholder background of the slot's text view once a photo is shown.
        textView.setBackgroundResource(0);

        // Same fit rule as refreshImages: if two masks side by side are wider than the screen, the
        // image view is shrunk to half the width minus 20 dp, square.
        if (width < mask.getWidth() * 2) {
            Log.w("ok", "ok-" + mask.getWidth() * 2);
            ViewGroup.LayoutParams para = iv.getLayoutParams();
            para.width = (int) (width / 2 - dpToPx(20));
            para.height = (int) (width / 2 - dpToPx(20));
            iv.setLayoutParams(para);
        }
        // FIT_XY stretches the masked bitmap to the view bounds chosen above.
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        iv.setBackgroundResource(borderID);
    }
    }


    /**
     * Adds 0.5 before the int cast to round. Example: density 2.0 and 20 dp give 40.5, stored as
     * 40.
     */
    public float dpToPx(int dp) {
        int px = (int) (getResources().getDisplayMetrics().density * dp + 0.5F);
        return px;
    }

    /**
     * Base64.DEFAULT matches encodeBitmap. BitmapFactory returns null for bytes
     * that are not an image, and malformed Base64 throws IllegalArgumentException.
     */
    public static Bitmap decodeBase64(String input) {
        byte[] decodedByte = Base64.decode(input, Base64.DEFAULT);
        return BitmapFactory
                .decodeByteArray(decodedByte, 0, decodedByte.length);
    }

    /**
     * Stores the clicked view and its slot key for the source listener, then offers the two
     * options in the order Gallery, Camera; the listener gets this activity, not the item list.
     */
    public void imgPass(int id) {
        selectedImage = (ImageView) findViewById(id);

        CharSequence[] items = new CharSequence[2];
        switch (id) {
            case (R.id.img0):
                passKey = "PASS_KEY0";
                break;
            case (R.id.img1):
                passKey = "PASS_KEY1";
                break;
        }
        items[0] = "Gallery";
        items[1] = "Camera";

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Make your selection");
        builder.setItems(items, new ImageSourceClickListener(this));
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Absolute path of the file the camera writes to; set by startImageCapture and cleared by
     * finishCapture.
     */
    private String mCurrentPhotoPath;

    /**
     * Only REQUEST_FROM_CAMERA gets an output file, passed as EXTRA_OUTPUT so the camera saves the
     * full image there. If the file cannot be created the path is null and the capture intent
     * still starts, and finishCapture then skips reading it.
     */
    private void startImageCapture(int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = null;
        switch (requestCode) {
            case REQUEST_FROM_CAMERA:
                try {
                    file = createCaptureFile();
                    mCurrentPhotoPath = file.getAbsolutePath();
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                } catch (IOException e) {
                    e.printStackTrace();
                    mCurrentPhotoPath = null;
                }
                break;
            default:
                break;
        }
        startActivityForResult(intent, requestCode);
    }

    private File createCaptureFile() throws IOException {
        File imageFile = createTempImageFile();
        mCurrentPhotoPath = imageFile.getAbsolutePath();

        return imageFile;
    }

    private File createTempImageFile() throws IOException {
        // The name is "IMG_", a second-resolution timestamp and "_", to which createTempFile adds
        // random digits and ".jpg", so two captures in the same second still get different files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

        String imageFileName = IMAGE_FILE_NAME_PREFIX + timeStamp + "_";
        // With a null directory, createTempFile falls back to the system temporary directory.
        File image = File.createTempFile(imageFileName, IMAGE_FILE_SUFFIX, getStorageDir());

        return image;
    }

    private StorageDirectory storageHelper = null;

    private File getStorageDir() {
        File dir = null;

        // Gives a folder named after the app from storageHelper when external storage is mounted,
        // else null.
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            dir = storageHelper.resolveFile(getAppName());
            // mkdirs returns false when the folder already exists, so null is returned only when
            // the folder neither got created nor exists.
            if (dir != null && !dir.mkdirs() && !dir.exists()) {
                Log.d("CameraSample", "failed to create directory");
                return null;
            }
        }
        Log.v(getString(R.string.app_name), "External storage is not mounted READ/WRITE.");

        return dir;
    }

    private String getAppName() {
        return getString(R.string.app_name);
    }

    private final static String IMAGE_FILE_NAME_PREFIX = "IMG_";
    private final static String IMAGE_FILE_SUFFIX = ".jpg";


    /**
     * Writes to the "pref" file, not the default preferences used for shapes and slot images.
     */
    private void savePref(String KEY_NAME, String text) {
        SharedPreferences.Editor prefEditor = getSharedPreferences("pref", MODE_PRIVATE).edit();
        prefEditor.putString(KEY_NAME, text);
        prefEditor.commit();
    }

    /**
     * True when at least one activity can handle the bare action under MATCH_DEFAULT_ONLY.
     */
    public static boolean isIntentResolvable(Context context, String action) {
        final Intent intent = new Intent(action);
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);

        return list.size() > 0;
    }

    private String readPref(String KEY_NAME) {
        SharedPreferences prefs = getSharedPreferences("pref", MODE_PRIVATE);
        // "0" is the missing-value marker that onCreate checks for LoveName and positionid.
        String text = prefs.getString(KEY_NAME, "0");
        return text;
    }

    private ApiClient apiClient;
    @Override
    public void onStart() {
        super.onStart();

        // start here and end in onStop use an equal action so the index session opened here is the
        // one closed.
        apiClient.connect();
        IndexAction appAction = IndexAction.create(
                "http://schema.org/ViewAction",
                "Activity_Set_LoveImage Page",
                Uri.parse("http://host/path"),
                Uri.parse("android-app://pelvoza.photo.lovelockscreen/http/host/path")
        );
        AppIndexing.INDEX_API.start(apiClient, appAction);
    }

    @Override
    public void onStop() {
        super.onStop();

        IndexAction appAction = IndexAction.create(
                "http://schema.org/ViewAction",
                "Activity_Set_LoveImage Page",
                Uri.parse("http://host/path"),
                Uri.parse("android-app://pelvoza.photo.lovelockscreen/http/host/path")
        );
        // The action is ended before the client disconnects, since end needs a connected client.
        AppIndexing.INDEX_API.end(apiClient, appAction);

        apiClient.disconnect();
    }
}
