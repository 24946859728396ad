/*
 * Page transformer that shrinks pages toward half size as they move away from the centre.
 */
package unnamed;

import android.support.v4.view.ViewPager.PageTransformer;
import android.view.View;

import pelvoza.photo.lovelockscreen.bgservice;

public class ScalePageTransformer implements PageTransformer {
    final bgservice service;

    public ScalePageTransformer(bgservice service) {
        this.service = service;
    }

    @Override
    public void transformPage(View view, float position) {
        // The factor is 1 - |position| within one page, so the scale is 1 at 0, 0.75 at ±0.5 and
        // 0.5 at ±1.
        float alpha=Math.abs(Math.abs(position) - 1);
        view.setScaleX(.5f + (alpha/2));
        view.setScaleY(.5f + (alpha / 2));
    }
}
