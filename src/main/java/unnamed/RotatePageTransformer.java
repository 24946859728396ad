/*
 * Page transformer that turns pages about the Y axis as they scroll.
 */
package unnamed;

import android.support.v4.view.ViewPager.PageTransformer;
import android.view.View;

import pelvoza.photo.lovelockscreen.bgservice;

public class RotatePageTransformer implements PageTransformer {
    final bgservice service;

    public RotatePageTransformer(bgservice service) {
        this.service = service;
    }

    @Override
    public void transformPage(View view, float position) {
        // The rotation is 30 degrees per page width against the scroll direction: position 1 gives
        // -30 and -0.5 gives 15.
        view.setRotationY(position * -30);
    }
}
