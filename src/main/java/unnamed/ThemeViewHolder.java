/*
 * Holds the views of one theme cell, so ThemeClickListener and ThemeDownloadTask can change that
 * cell's download icon and spinner after getView returns.
 */
package unnamed;

import android.support.v7.widget.CardView;
import android.widget.ImageView;

import com.github.ndczz.infinityloading.InfinityLoading;

public class ThemeViewHolder {
    ImageView thumbnail;
    ImageView overlay;
    ImageView downloadIcon;
    InfinityLoading loading;
    ImageView selectedMark;
    CardView card;

    final ThemeGridAdapter adapter;

    public ThemeViewHolder(ThemeGridAdapter adapter) {
        this.adapter=adapter;
    }
}
