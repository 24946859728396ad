// Stand-in for the ad network's image description: a size and a solid placeholder bitmap.
package unnamed;

import android.graphics.Bitmap;

public class AdImageInfo {
    private final int width;
    private final int height;
    private final int color;

    AdImageInfo(int width, int height, int color) {
        this.width = width;
        this.height = height;
        this.color = color;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    Bitmap toBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }
}
