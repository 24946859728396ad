// Stand-in for the ad network's media view: shows the native ad's placeholder cover image.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.PageAdapter;

public class MediaView extends ImageView {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(PageAdapter ad) {
        setScaleType(ScaleType.FIT_XY);
        PageAdapter.loadImage(ad.getImageInfo(), this);
    }
}
