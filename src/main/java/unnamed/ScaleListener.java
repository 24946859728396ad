/*
 * Applies pinch zoom to a TouchImageView. A pinch puts the view in ZOOM, and each scale step goes
 * to scaleImage at the pinch focus and is reported to the move listener. When the pinch ends, the
 * state returns to NONE. If the scale ended outside the min to max range, a ZoomAnimator is posted
 * to ease it back.
 */
package unnamed;

import android.view.ScaleGestureDetector;

import pelvoza.photo.lovelockscreen.TouchImageView;

public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    final TouchImageView imageView;
    public ScaleListener(TouchImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        TouchImageView.setState(imageView, TouchMode.ZOOM);
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();
        // The factor is relative to the previous step, so 1.1 grows the current scale by ten
        // percent.
        TouchImageView.scaleImage(imageView, scaleFactor, detector.getFocusX(), detector.getFocusY(), true);

        if (TouchImageView.getTouchImageViewListener(imageView) != null) {
            TouchImageView.getTouchImageViewListener(imageView).onMove();
        }
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        super.onScaleEnd(detector);
        TouchImageView.setState(imageView, TouchMode.NONE);
        boolean animateToZoomBoundary = false;
        float targetZoom = TouchImageView.getNormalizedScale(imageView);
        if (TouchImageView.getNormalizedScale(imageView) > TouchImageView.getMaxScale(imageView)) {
            targetZoom = TouchImageView.getMaxScale(imageView);
            animateToZoomBoundary = true;
        } else if (TouchImageView.getNormalizedScale(imageView) < TouchImageView.getMinScale(imageView)) {
            targetZoom = TouchImageView.getMinScale(imageView);
            animateToZoomBoundary = true;
        }

        if (animateToZoomBoundary) {
            // The correction zooms about the view centre; with max 3, a pinch to 3.4 animates back
            // to 3.
            TouchImageView.compatPostOnAnimation(imageView, new ZoomAnimator(imageView, targetZoom, TouchImageView.getViewWidth(imageView) / 2, TouchImageView.getViewHeight(imageView) / 2, true));
        }
    }
}
