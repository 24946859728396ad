/*
 * Handles raw touches on a TouchImageView. Every event goes first to the scale and gesture
 * detectors, which may change the state. Only in NONE, DRAG or FLING does this listener run its
 * own drag logic, moving the shared touch matrix by the finger's movement as adjusted by
 * getFixDragTrans and fixTrans. After every event the matrix is applied to the view, and then the
 * user touch listener and the move listener are notified.
 */
package unnamed;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import pelvoza.photo.lovelockscreen.TouchImageView;

public class TouchListener implements View.OnTouchListener {
    final TouchImageView imageView;
    private PointF lastTouch;
    public TouchListener(TouchImageView imageView) {
        this.imageView = imageView;
        lastTouch = new PointF();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // GestureDetector
        TouchImageView.getScaleDetector(imageView).onTouchEvent(event);
        TouchImageView.getGestureDetector(imageView).onTouchEvent(event);
        PointF curr = new PointF(event.getX(), event.getY());

        if (TouchImageView.getState(imageView) == TouchMode.NONE
                || TouchImageView.getState(imageView) == TouchMode.DRAG ||
                TouchImageView.getState(imageView) == TouchMode.FLING) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastTouch.set(curr);
                    // A new touch stops any running fling, so the finger takes over the image at
                    // once.
                    if (TouchImageView.getFling(imageView) != null) {
                        TouchImageView.getFling(imageView).cancelFling();
                    }
                    TouchImageView.setState(imageView, TouchMode.DRAG);
                    break;

                case MotionEvent.ACTION_MOVE:
                    if (TouchImageView.getState(imageView) == TouchMode.DRAG) {
                        // The delta is measured from the last handled point; a finger moving from
                        // x 300 to 320 gives deltaX 20 before getFixDragTrans adjusts it.
                        float deltaX = curr.x - lastTouch.x;
                        float deltaY = curr.y - lastTouch.y;

                        float fixedTransX = TouchImageView.getFixDragTrans(imageView, deltaX,
                                TouchImageView.getViewWidth(imageView), TouchImageView.getImageWidth(imageView));
                        float fixedTransY = TouchImageView.getFixDragTrans(imageView, deltaY,
                                TouchImageView.getViewHeight(imageView), TouchImageView.getImageHeight(imageView));


                        TouchImageView.getTouchMatrix(imageView).postTranslate(fixedTransX, fixedTransY);
                        TouchImageView.fixTrans(imageView);
                        lastTouch.set(curr.x, curr.y);
                    }
                    break;

                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_UP:
                    // Lifting a finger returns the state to NONE, so dragging stops until the next
                    // ACTION_DOWN sets DRAG again.
                    TouchImageView.setState(imageView, TouchMode.NONE);
                    break;
            }
        }
        // The matrix is set even when no drag ran, so changes made by the detectors or animators
        // show as well.
        imageView.setImageMatrix(TouchImageView.getTouchMatrix(imageView));

        // User-defined OnTouchListener
        if (TouchImageView.getUserTouchListener(imageView) != null)
            TouchImageView.getUserTouchListener(imageView).onTouch(v, event);
        if (TouchImageView.getTouchImageViewListener(imageView) != null) {
            TouchImageView.getTouchImageViewListener(imageView).onMove();
        }
        // indicate event was handled
        return true;
    }
}
