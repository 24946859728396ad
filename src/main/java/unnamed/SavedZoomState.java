/*
 * Captures a TouchImageView's scale, x and y translation and scale type exactly as passed in, in
 * public fields that can be read or changed after construction.
 */
package unnamed;

import android.widget.ImageView;

import pelvoza.photo.lovelockscreen.TouchImageView;

// Save the current zoom and scroll position.
public class SavedZoomState {
    final TouchImageView imageView;
    public float zoom;
    public float translateX;
    public float translateY;
    public ImageView.ScaleType scaleType;
    public SavedZoomState(TouchImageView imageView, float currScale, float transX, float transY, ImageView.ScaleType scaleType) {
        this.imageView = imageView;
        zoom = currScale;
        translateX = transX;
        translateY = transY;
        this.scaleType = scaleType;
    }
}
