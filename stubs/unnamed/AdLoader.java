// Stand-in for the ad network's "ad choices" view that is placed beside a native ad.
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class AdLoader extends TextView {
    public AdLoader(Context context, PageAdapter ad, boolean expandable) {
        super(context);
        setText("Ad");
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.DKGRAY);
    }
}
