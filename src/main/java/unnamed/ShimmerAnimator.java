/*
 * Animates a ShimmerTextView's "shimmerPosition" property from 0 to 1 with an ObjectAnimator that
 * repeats without end. Duration and start delay are copied into a new animator only when start
 * runs, so set them first. recycleResources cancels the animator and drops it, so calling it twice
 * is harmless.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

import pelvoza.photo.lovelockscreen.shimmer.ShimmerTextView;

/**
 * Sweeps the shimmer band across a ShimmerTextView over and over, until recycleResources.
 */
public class ShimmerAnimator {
    private long duration = 1000;
    private long startDelay;
    private ObjectAnimator animator;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setStartDelay(long startDelay) {
        this.startDelay = startDelay;
    }

    public void start(ShimmerTextView view) {
        animator = ObjectAnimator.ofFloat(view, "shimmerPosition", 0f, 1f);
        animator.setDuration(duration);
        animator.setStartDelay(startDelay);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }

    public void recycleResources() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
