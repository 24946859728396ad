/*
 * Backs the theme picker grid. Each cell shows a thumbnail from thumbnailIds on a card coloured
 * from Activity_Select_Theme.themeColors. A cell is marked when its file name matches the saved
 * "positionid" preference, and gets an overlay and download icon when its theme file is not on the
 * device. Each cell gets a ThemeClickListener, which calls back into hasNetwork, savePref and
 * saveWallpaper and hands the blurred bitmap over through the wallpaper field. All preferences
 * live in the private "pref" file, which ThemeDownloadTask also reads.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import pelvoza.photo.lovelockscreen.Activity_Home;
import pelvoza.photo.lovelockscreen.Activity_Select_Theme;
import pelvoza.photo.lovelockscreen.R;

import com.github.ndczz.infinityloading.InfinityLoading;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ThemeGridAdapter extends BaseAdapter {
    /**
     * The inflater is static and reassigned by each new adapter, so every instance uses the one
     * from the most recently constructed activity.
     */
    private static LayoutInflater inflater=null;
    public int selectedIndex = 0;
    /**
     * The cell count comes from this array, and the same positions index themeFiles and
     * themeColors, so those must have at least as many entries.
     */
    int[] thumbnailIds;
    Context context;
    /**
     * Set and cleared by ThemeClickListener; saveWallpaper compresses whatever bitmap it holds at
     * call time.
     */
    Bitmap wallpaper;
    /**
     * Positions map to these names in order, so position 0 is theme_1.jpg and position 1 is
     * theme_3.jpg. Each name is both the local file name and the last part of the download URL.
     */
    public static String themeFiles[] = {
            "theme_1.jpg",
           "theme_3.jpg",
            "theme_4.jpg",
            "theme_5.jpg",
            "theme_6.jpg",
            "theme_7.jpg",
            "theme_8.jpg",
            "theme_9.jpg",
            "theme_10.jpg",
            "theme_11.jpg",
            "theme_12.jpg",
            "theme_13.jpg",
            "theme_14.jpg",
            "theme_15.jpg",
            "theme_16.jpg",
            "theme_17.jpg",
            "theme_18.jpg",
            "theme_19.jpg",
            "theme_20.jpg",
            "theme_21.jpg",
            "theme_22.jpg",
            "theme_23.jpg",
            "theme_24.jpg",
            "theme_25.jpg",
            "theme_26.jpg",
            "theme_27.jpg",
            "theme_28.jpg",
            "theme_29.jpg",
            "theme_30.jpg",
            "theme_31.jpg",
            "theme_32.jpg",
            "theme_33.jpg",
            "theme_34.jpg",
            "theme_35.jpg",
            "theme_36.jpg",
            "theme_37.jpg",

    };

    public ThemeGridAdapter(Activity activity,int[] thumbnailIds) {
        this.thumbnailIds=thumbnailIds;
        context=activity;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount()
    {
        return thumbnailIds.length;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new holder and a new view are built on every call, and convertView is ignored, so each
        // cell starts from the layout's default visibilities.
        final ThemeViewHolder themeViewHolder=new ThemeViewHolder(this);
        View themeItem=inflater.inflate(R.layout.theme_item, null);
        themeViewHolder.thumbnail = (ImageView) themeItem.findViewById(R.id.thumbnail);
        themeViewHolder.overlay = (ImageView) themeItem.findViewById(R.id.thumbnail_overlay);
        themeViewHolder.downloadIcon = (ImageView) themeItem.findViewById(R.id.thumbnail_download);
        themeViewHolder.loading = (InfinityLoading) themeItem.findViewById(R.id.loading);
        themeViewHolder.selectedMark = (ImageView) themeItem.findViewById(R.id.thumbnail_selected);
        themeViewHolder.card = (CardView) themeItem.findViewById(R.id.card_view);
        themeViewHolder.thumbnail.setImageResource(thumbnailIds[position]);
        // The colour string must be a format Color.parseColor accepts, such as "#RRGGBB", or
        // parseColor throws.
        themeViewHolder.card.setCardBackgroundColor(Color.parseColor((String) Activity_Select_Theme.themeColors.get(position)));

        // matches treats the saved value as a regular expression. The default "0" matches no name
        // in the array, so nothing is marked until a theme has been chosen.
        if(themeFiles[position].matches(getPref("positionid")))
            {
                themeViewHolder.overlay.setVisibility(View.VISIBLE);
                themeViewHolder.selectedMark.setVisibility(View.VISIBLE);
            }
            // A missing file adds the overlay and the download icon, so a theme that is both
            // selected and missing shows both marks.
            if(Activity_Home.hasLockscreenFile(themeFiles[position].toString())){

                Log.w("msg",themeFiles[position].toString()+ " return true");
            }
            else{
                Log.w("msg",themeFiles[position].toString()+ " return false");
                themeViewHolder.overlay.setVisibility(View.VISIBLE);
                themeViewHolder.downloadIcon.setVisibility(View.VISIBLE);
            }

        // The listener holds this cell's position and holder, so a started download can update
        // this cell's spinner.
        themeItem.setOnClickListener(new ThemeClickListener(this,position,themeViewHolder));

        return themeItem;

    }

    /**
     * Only checks that an active network exists; its connected state is not read.
     */
    final boolean hasNetwork(){
        final ConnectivityManager conn = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo activeNetworkInfo = conn.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }

    /**
     * Writes the wallpaper bitmap as JPEG at quality 100 to background.jpg in the hidden
     * .LockScreen7 folder on external storage, replacing any earlier file. The wallpaper field
     * must be non-null when this is called.
     */
    protected void saveWallpaper()
    {
        File folder = new File(Environment.getExternalStorageDirectory()+"/.LockScreen7");
        if (!folder.exists())
            folder.mkdirs();
        // The whole image is compressed into memory first and then written in one call.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        wallpaper.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String pathSdCard = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.LockScreen7/";
        try {
            File destination;
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
            String imageFileName = "background";
            destination = new File(pathSdCard + imageFileName + ".jpg");
            destination.createNewFile();
            // try-with-resources closes the stream even if the write fails, and an IOException is
            // only logged.
            try (FileOutputStream fo = new FileOutputStream(destination)) {
                fo.write(bytes.toByteArray());
            }
        }catch (IOException e){
            e.printStackTrace();
        }
    }

    /**
     * commit writes synchronously, so the value is stored before the caller continues, for example
     * before notifyDataSetChanged redraws the grid.
     */
    final void savePref(String key, String value){
        SharedPreferences sharedPref = context.getSharedPreferences("pref",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(key, value);
        editor.commit();
    }

    private String getPref(String key){
        SharedPreferences sharedPref =context.getSharedPreferences("pref",Context.MODE_PRIVATE);
        // Missing keys read as "0", which getView relies on to mark no cell.
        return sharedPref.getString(key, "0");
    }

}
