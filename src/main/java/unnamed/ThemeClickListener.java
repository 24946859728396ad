/*
 * Handles a tap on one theme tile. If the theme file is present, it records the choice in
 * preferences, loads the image from the lockscreen folder, blurs it, saves it through the adapter
 * and frees the bitmap. If the file is absent and a network is active, it starts a
 * ThemeDownloadTask and swaps the tile's download icon for a spinner. The adapter's wallpaper
 * field carries the bitmap between steps, so load, blur, save and recycle must run in that order.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import pelvoza.photo.lovelockscreen.Activity_Home;

import java.io.File;

class ThemeClickListener implements View.OnClickListener {
    final ThemeGridAdapter adapter;
    final int position;
    final ThemeViewHolder holder;

    ThemeClickListener(ThemeGridAdapter adapter, int position, ThemeViewHolder themeViewHolder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = themeViewHolder;
    }

    @Override
    public void onClick(View view) {
        // Presence is judged by Activity_Home.hasLockscreenFile on the untrimmed name, while the
        // path below uses the trimmed name.
        if (Activity_Home.hasLockscreenFile(ThemeGridAdapter.themeFiles[position].toString())) {

            // The selection is saved and the grid redrawn before decoding, so the tile shows as
            // selected even if decoding returns early.
            adapter.savePref("positionid", String.valueOf(ThemeGridAdapter.themeFiles[position].trim()));
            adapter.savePref("FromGallery", "False");
            adapter.notifyDataSetChanged();


            File f = new File(Environment.getExternalStorageDirectory() + "/lockscreen/" + ThemeGridAdapter.themeFiles[position].trim());


            if (f.exists())
            {
                Drawable drawable =Drawable.createFromPath(f.getAbsolutePath());
                Log.e("img",""+drawable);
                // A file that does not decode, such as an empty one, leaves the saved wallpaper as
                // it is.
                if (drawable == null)
                    return;
                // The cast expects the file to decode to a BitmapDrawable, as a JPEG does.
                adapter.wallpaper = ((BitmapDrawable) drawable).getBitmap();

                // API 17 and lower use blurWithRadius with 40; newer versions use blurWithContext with
                // the application context.
                if(Build.VERSION.SDK_INT <= 17)
                {
                    adapter.wallpaper = BlurHelper.blurWithRadius(adapter.wallpaper,40);
                }
                else
                {
                    adapter.wallpaper = BlurHelper.blurWithContext(adapter.context.getApplicationContext(), adapter.wallpaper);
                }
                // saveWallpaper reads adapter.wallpaper, so it must run after the blur and before
                // the recycle below.
                adapter.saveWallpaper();

                adapter.savePref("wallpaper","changed");

                // The blurred bitmap is freed once written, and the field is cleared so no later
                // step touches a recycled bitmap.
                if (adapter.wallpaper != null) {
                    adapter.wallpaper.recycle();
                    adapter.wallpaper=null;
                }
            }
        }

        else {

            // With no active network, only a toast appears and the tile stays as it is.
            if (adapter.hasNetwork()) {
                holder.downloadIcon.setVisibility(View.INVISIBLE);
                holder.loading.setVisibility(View.VISIBLE);
                // The task receives the name and this tile's holder, and when it finishes it hides
                // this tile's spinner and refreshes the grid.
                new ThemeDownloadTask(adapter).execute("" + ThemeGridAdapter.themeFiles[position].toString(), holder);
            } else {
                Toast.makeText(adapter.context, "Check your internet connection !", Toast.LENGTH_LONG).show();
            }

        }
    }
}
