package unnamed;

import android.support.v4.view.ViewPager.PageTransformer;
import android.view.View;

import pelvoza.photo.lovelockscreen.bgservice;

/**
 * The "Depth" page animation: the page moving left slides as usual, while the page coming from
 * the right stays in place, fading in and growing from 0.75 to full size.
 */
public class DepthPageTransformer implements PageTransformer {
    private static final float MIN_SCALE = 0.75f;
    final bgservice service;

    public DepthPageTransformer(bgservice service) {
        this.service = service;
    }

    @Override
    public void transformPage(View view, float position) {
        if (position < -1 || position > 1) {
            // Off-screen on either side.
            view.setAlpha(0f);
        } else if (position <= 0) {
            view.setAlpha(1f);
            view.setTranslationX(0f);
            view.setScaleX(1f);
            view.setScaleY(1f);
        } else {
            view.setAlpha(1 - position);
            // Counteract the default slide so the page stays where it is.
            view.setTranslationX(view.getWidth() * -position);
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - position);
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        }
    }
}
