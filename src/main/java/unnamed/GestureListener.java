/*
 * Turns detected gestures on a TouchImageView into actions. A user double-tap listener gets first
 * say on taps. A fling replaces any running FlingRunnable with a new one posted to the animation
 * loop. A double tap while idle animates between minimum and maximum zoom through ZoomAnimator.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import pelvoza.photo.lovelockscreen.TouchImageView;

public class GestureListener extends GestureDetector.SimpleOnGestureListener {
    final TouchImageView imageView;
    public GestureListener(TouchImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (TouchImageView.getDoubleTapListener(imageView) != null) {
            return TouchImageView.getDoubleTapListener(imageView).onSingleTapConfirmed(e);
        }
        // With no double-tap listener set, a confirmed single tap becomes an ordinary click.
        return imageView.performClick();
    }

    @Override
    public void onLongPress(MotionEvent e) {
        imageView.performLongClick();
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (TouchImageView.getFling(imageView) != null) {
            // Cancelling first leaves only one fling driving the matrix; the old runnable then
            // finds its scroller finished and stops.
            TouchImageView.getFling(imageView).cancelFling();
        }
        TouchImageView.setFling(imageView, new FlingRunnable(imageView, (int) velocityX, (int)
                velocityY));
        TouchImageView.compatPostOnAnimation(imageView, TouchImageView.getFling(imageView));
        return super.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        boolean consumed = false;
        if (TouchImageView.getDoubleTapListener(imageView) != null) {
            consumed = TouchImageView.getDoubleTapListener(imageView).onDoubleTap(e);
        }
        if (TouchImageView.getState(imageView) == TouchMode.NONE) {
            // Only an image exactly at minimum scale zooms to maximum, and any other scale returns
            // to minimum. With min 1 and max 3, a scale of 1 goes to 3 and a scale of 2 goes to 1.
            // The zoom centres on the tap point.
            float targetZoom = (TouchImageView.getNormalizedScale(imageView) == TouchImageView.getMinScale(imageView)) ? TouchImageView.getMaxScale(imageView) : TouchImageView.getMinScale(imageView);
            TouchImageView.compatPostOnAnimation(imageView, new ZoomAnimator(imageView, targetZoom, e.getX(), e.getY(),false));
            consumed = true;
        }

        return consumed;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        if (TouchImageView.getDoubleTapListener(imageView) != null) {
            return TouchImageView.getDoubleTapListener(imageView).onDoubleTapEvent(e);
        }
        return false;
    }
}
