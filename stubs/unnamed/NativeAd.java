// Stand-in for the ad network's native ad. load() reports onAdLoaded on the main looper with plain
// stand-in texts and placeholder images; a click on the registered view or the call-to-action
// reports onAdClicked.
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Serves fixed texts and solid-colour images, and load() never fails: it only posts onAdLoaded,
 * while a real native ad requests content and can report onAdFailedToLoad.
 */
public class NativeAd implements Ad {
    private final String placement;
    private AdListener listener;
    private View.OnTouchListener touchListener;
    private View registered;

    public NativeAd(Context context, String placement) {
        this.placement = placement;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void setOnTouchListener(View.OnTouchListener touchListener) {
        this.touchListener = touchListener;
        if (registered != null)
            registered.setOnTouchListener(touchListener);
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (listener != null)
                    listener.onAdLoaded(NativeAd.this);
            }
        });
    }

    public void registerView(View view) {
        registered = view;
        view.setOnTouchListener(touchListener);
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                reportClick();
            }
        });
    }

    public void unregisterView() {
        if (registered != null) {
            registered.setOnClickListener(null);
            registered.setOnTouchListener(null);
            registered = null;
        }
    }

    public String getHeadline() {
        return "Sample ad (" + placement + ")";
    }

    public String getBody() {
        return "Stand-in ad text";
    }

    public String getButtonText() {
        return "Install";
    }

    public AdImageInfo getIcon() {
        return new AdImageInfo(64, 64, Color.rgb(233, 30, 99));
    }

    public AdImageInfo getImageInfo() {
        return new AdImageInfo(1200, 628, Color.rgb(63, 81, 181));
    }

    public static void loadImage(AdImageInfo image, ImageView view) {
        view.setImageBitmap(image.toBitmap());
    }

    /**
     * Empty in this stub, so the registered view stays clickable.
     */
    public void disableClickable() {
    }

    public void selectLabel(TextView label) {
        reportClick();
    }

    private void reportClick() {
        if (listener != null)
            listener.onAdClicked(this);
    }
}
