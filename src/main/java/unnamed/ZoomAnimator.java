/*
 * Animates a TouchImageView to a target scale over 500 ms, one step per frame on the view's
 * animation loop. The constructor sets ANIMATE_ZOOM, records the start time and scale, and finds
 * the bitmap point under the focus. Each run interpolates the scale, rescales about that point,
 * slides the point toward the view centre, and corrects the translation with fixScaleTrans. It
 * reposts itself until progress reaches 1, then sets the state to NONE.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.AccelerateDecelerateInterpolator;

import pelvoza.photo.lovelockscreen.TouchImageView;

// Animates the image zoom towards a target scale
public class ZoomAnimator implements Runnable {
    final TouchImageView imageView;
    private AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
    private long startTime;
    private float startScale;
    private float targetScale;
    private PointF startPoint;
    private PointF endPoint;
    private float startX;
    private float startY;
    private boolean focusFixed;

    ZoomAnimator(TouchImageView imageView, float targetZoom, float focusX, float focusY, boolean stretchImageToSuper) {
        this.imageView = imageView;
        TouchImageView.setState(imageView, TouchMode.ANIMATE_ZOOM);
        startTime = System.currentTimeMillis();

        startScale = TouchImageView.getNormalizedScale(imageView);
        targetScale = targetZoom;
        focusFixed = stretchImageToSuper;
        // The focus is kept in bitmap coordinates so the same image point can be tracked while the
        // scale changes.
        PointF bitmapPoint = TouchImageView.transformCoordTouchToBitmap(imageView, focusX, focusY, false);
        startX = bitmapPoint.x;
        startY = bitmapPoint.y;

        // Used for translating image during scaling
        startPoint = TouchImageView.transformCoordBitmapToTouch(imageView, startX, startY);
        // The tracked point ends at the view centre; a 1080 by 1920 view gives 540, 960.
        endPoint = new PointF(TouchImageView.getViewWidth(imageView) / 2, TouchImageView.getViewHeight(imageView) / 2);
    }

    @Override
    public void run() {
        float t = getProgress();
        double scale = computeScale(t);
        TouchImageView.scaleImage(imageView, scale, startX, startY, focusFixed);
        applyTranslation(t);

        TouchImageView.fixScaleTrans(imageView);
        imageView.setImageMatrix(TouchImageView.getTouchMatrix(imageView));

        if (TouchImageView.getTouchImageViewListener(imageView) != null) {
            TouchImageView.getTouchImageViewListener(imageView).onMove();
        }

        if (t < 1f) {
            TouchImageView.compatPostOnAnimation(imageView, this);
        } else {
            TouchImageView.setState(imageView, TouchMode.NONE);
        }
    }

    private void applyTranslation(float t){
        // Calculate the total current offset from the
        // start of the translation animation.
        float xTotal = startPoint.x + ((endPoint.x - startPoint.x) * t);
        float yTotal = startPoint.y + ((endPoint.y - startPoint.y) * t);

        // Calculate the deviation of the center point from
        // the start of the translation animation.
        PointF curr = TouchImageView.transformCoordBitmapToTouch(imageView, startX, startY);
        float xDiff = xTotal - curr.x;
        float yDiff = yTotal - curr.y;

        TouchImageView.getTouchMatrix(imageView).postTranslate(xDiff, yDiff);
    }

    private float getProgress() {
        float elapsed = System.currentTimeMillis() - startTime;
        // 250 ms elapsed gives a fraction of 0.5, which this interpolator maps to 0.5. From 500 ms
        // on the result stays at 1, which ends the animation.
        float progressFraction = Math.min(1f, elapsed / 500.0f);
        return interpolator.getInterpolation(progressFraction);
    }

    private double computeScale(float t) {
        float newZoom = startScale + (targetScale - startScale) * t;
        // scaleImage multiplies the current scale, so the target zoom is divided by it. With start
        // 1, target 3 and t 0.5, the zoom is 2, and a current scale of 1.5 gives a factor of
        // 1.333.
        double scaleFactor = (double) newZoom / TouchImageView.getNormalizedScale(imageView);
        return scaleFactor;
    }
}
