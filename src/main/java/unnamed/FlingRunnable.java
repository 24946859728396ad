/*
 * Drives the inertial scroll of a TouchImageView after a fling. The constructor sets the view's
 * state to FLING, reads the current translation from its matrix and starts a ScrollerCompat fling,
 * bounded so the image edges stay outside the view. After that, run is posted once per animation
 * frame: it applies the scroller's position change as a relative translate and reposts itself
 * until the scroller stops. cancelFling ends the scroller early and sets the state back to NONE,
 * so the next run exits.
 */
package unnamed;

import android.graphics.Matrix;

import pelvoza.photo.lovelockscreen.TouchImageView;

// Scrolls the image step by step after a fling
public class FlingRunnable implements Runnable {
    final TouchImageView imageView;
    ScrollerCompat scroller;
    int lastX;
    int lastY;

    FlingRunnable(TouchImageView imageView, int velocityX, int velocityY) {
        this.imageView = imageView;
        TouchImageView.setState(imageView, TouchMode.FLING);
        scroller = new ScrollerCompat(imageView, TouchImageView.getViewContext(imageView));
        // getValues refreshes the view's shared value array from the matrix, and the two
        // translation reads below depend on that.
        TouchImageView.getTouchMatrix(imageView).getValues(TouchImageView.getMatrixValues(imageView));

        int startX = (int) TouchImageView.getMatrixValues(imageView)[Matrix.MTRANS_X];
        int startY = (int) TouchImageView.getMatrixValues(imageView)[Matrix.MTRANS_Y];
        int minX, maxX, minY, maxY;

        if (TouchImageView.getImageWidth(imageView) > TouchImageView.getViewWidth(imageView)) {
            // For an image wider than the view, translation may run from view width minus image
            // width up to 0; a 1080 view and a 1620 image give -540 to 0. Otherwise min and max
            // both equal the start, so the image does not move horizontally.
            minX = TouchImageView.getViewWidth(imageView) - (int) TouchImageView.getImageWidth(imageView);
            maxX = 0;
        } else {
            minX = maxX = startX;
        }

        if (TouchImageView.getImageHeight(imageView) > TouchImageView.getViewHeight(imageView)) {
            minY = TouchImageView.getViewHeight(imageView) - (int) TouchImageView.getImageHeight(imageView);
            maxY = 0;
        } else {
            minY = maxY = startY;
        }

        scroller.startFling(startX, startY, velocityX, velocityY, minX,
                maxX, minY, maxY);
        lastX = startX;
        lastY = startY;
    }
    public void cancelFling() {
        if (scroller != null) {
            TouchImageView.setState(imageView, TouchMode.NONE);
            scroller.forceFinish(true);
        }
    }

    @Override
    public void run() {
        if (TouchImageView.getTouchImageViewListener(imageView) != null) {
            TouchImageView.getTouchImageViewListener(imageView).onMove();
        }

        if (scroller.isFinished()) {
            // Clearing the scroller ends the chain: nothing is reposted, and a later cancelFling
            // does nothing.
            scroller = null;
            return;
        }

        // Compute new position
        if (scroller.advance()) {
            int newX = scroller.getCurrentX();
            int newY = scroller.getCurrentY();
            // Work out the distance change from last execution
            int x = newX - lastX;
            int y = newY - lastY;

            // Change the current x,y for next iteration
            lastX = newX;
            lastY = newY;

            // Update the image matrix by applying a relative translate
            TouchImageView.getTouchMatrix(imageView).postTranslate(x, y);
            TouchImageView.fixTrans(imageView);
            imageView.setImageMatrix(TouchImageView.getTouchMatrix(imageView));
            // Reschedule runnable for the next frame update
            TouchImageView.compatPostOnAnimation(imageView, this);
        }

    }
}
