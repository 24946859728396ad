/*
 * Page transformer that fades each page by its distance from the centre position.
 */
package unnamed;

import android.support.v4.view.ViewPager.PageTransformer;
import android.view.View;

import pelvoza.photo.lovelockscreen.bgservice;

public class FadePageTransformer implements PageTransformer {
    final bgservice service;

    public FadePageTransformer(bgservice service) {
        this.service = service;
    }

    @Override
    public void transformPage(View view, float position) {

        // Within one page width the alpha is 1 - |position|: 0 gives 1, ±0.5 gives 0.5, and ±1
        // gives 0.
        view.setAlpha(Math.abs(Math.abs(position) - 1));
    }
}
