// Stand-in for the support library's ViewPager.PageTransformer.
package unnamed;

import android.view.View;

public interface PageTransformer {
    void transformPage(View page, float position);
}
