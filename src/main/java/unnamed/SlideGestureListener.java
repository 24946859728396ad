/*
 * Turns horizontal flings into page changes on the start screen's flipper. Right-to-left moves to
 * the next child and left-to-right to the previous one, each with matching slide animations.
 */
package unnamed;

import pelvoza.photo.lovelockscreen.Activity_start;

public class SlideGestureListener extends android.view.GestureDetector.SimpleOnGestureListener {
    public SlideGestureListener(Activity_start activity_start) {
		activity = activity_start;
	}

    @android.annotation.SuppressLint({"LongLogTag"})
	public boolean onFling(android.view.MotionEvent e1, android.view.MotionEvent e2, float velocityX, float velocityY) {
		try {
			final float SWIPE_MIN_DISTANCE = 120.0F;
			final float SWIPE_MAX_OFF_PATH = 250.0F;
			final float SWIPE_THRESHOLD_VELOCITY = 200.0F;
	
			// Distances are in pixels and speed in pixels per second. For example, a fling from
			// x=500 to x=300 with 50 px of vertical drift and velocityX of -900 gives diff 200,
			// over 120, and also passes the speed check, so the next child is shown.
			float diffAbs = Math.abs(e1.getY() - e2.getY());
			float diff = e1.getX() - e2.getX();

			// Flings that drift more than 250 px vertically change nothing.
			if (diffAbs > SWIPE_MAX_OFF_PATH) {
			}
			else if (diff > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
				activity.childBeforeNext = Activity_start.getFlipper(activity).getDisplayedChild();
				Activity_start.getFlipper(activity).setInAnimation(Activity_start.getSlideInFromRight(activity));
				Activity_start.getFlipper(activity).setOutAnimation(Activity_start.getSlideOutToLeft(activity));
				Activity_start.getFlipper(activity).showNext();
			}  else if (-diff > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
				// Left-to-right swipes record childBeforePrevious instead and step back one child.
				activity.childBeforePrevious = Activity_start.getFlipper(activity).getDisplayedChild();
				Activity_start.getFlipper(activity).setInAnimation(Activity_start.getSlideInFromLeft(activity));
				Activity_start.getFlipper(activity).setOutAnimation(Activity_start.getSlideOutToRight(activity));
				Activity_start.getFlipper(activity).showPrevious();
			}
		}
		catch (Exception e) {
			// Any exception is logged and the fling is ignored.
			android.util.Log.w("HorizontalSLidingGridImages", 
				Activity_start.class.getSimpleName() + ": onFling(): unexpected exception, gesture ignored: ", e);
		}
		// Returns false, so a fling is never reported as consumed.
		return false;
	}

	final Activity_start activity;
}
