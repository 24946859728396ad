/*
 * Page transformer whose transformPage does nothing, so each page keeps the pager's default slide
 * with no added alpha, scale or rotation.
 */
package unnamed;

import android.support.v4.view.ViewPager.PageTransformer;
import android.view.View;

import pelvoza.photo.lovelockscreen.bgservice;

public class EmptyPageTransformer implements PageTransformer {
    final bgservice service;

    public EmptyPageTransformer(bgservice service) {
        this.service = service;
    }

    @Override
    public void transformPage(View view, float position) {

    }
}
