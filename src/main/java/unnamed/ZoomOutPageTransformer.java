package unnamed;

import android.support.v4.view.ViewPager.PageTransformer;
import android.view.View;

import pelvoza.photo.lovelockscreen.bgservice;

public class ZoomOutPageTransformer implements PageTransformer
{
    final bgservice service;

    public ZoomOutPageTransformer(bgservice service) {
        this.service = service;
    }

    @Override
    public void transformPage(View view, float position)
    {
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();

        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(0f);
        } else if (position <= 1) { // [-1,1]
            // Modify the default slide transition to shrink the page as well
            float scaleFactor = Math.max(0.85f, 1 - Math.abs(position));
            // At position ±0.5 the scale hits its 0.85 floor. On a 1000×2000 page that gives
            // horzMargin 75, vertMargin 150 and alpha 0.5.
            float vertMargin = pageHeight * (1 - scaleFactor) / 2;
            float horzMargin = pageWidth * (1 - scaleFactor) / 2;
            // The translation is mirrored, so pages on either side shift by horzMargin -
            // vertMargin/2 toward the centre.
            if (position < 0) {
                view.setTranslationX(horzMargin - vertMargin / 2);
            } else {
                view.setTranslationX(-horzMargin + vertMargin / 2);
            }

            // Scale the page down (between 0.85 and 1)
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

            // Fade the page relative to its size.
            view.setAlpha(0.5f + (scaleFactor - 0.85f) / (1 - 0.85f) * (1 - 0.5f));

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(0f);
        }
    }
}
