// Stand-in for the ad network's media view: shows the native ad's placeholder cover image.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.NativeAd;

public class MediaView extends ImageView {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd ad) {
        setScaleType(ScaleType.FIT_XY);
        NativeAd.loadImage(ad.getImageInfo(), this);
    }
}
