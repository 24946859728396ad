package unnamed;

import pelvoza.photo.lovelockscreen.Activity_start;

public class AdSlideRunnable implements java.lang.Runnable {
    public AdSlideRunnable(Activity_start activity_start) {
		activity = activity_start;
	}

    /**
     * Records the current child in childBeforeNext and advances the flipper right to left. It then
     * reposts itself every 5000 ms until removed from the handler.
     */
    public void run() {
		activity.childBeforeNext = Activity_start.getFlipper(activity).getDisplayedChild();
		Activity_start.getFlipper(activity).setInAnimation(Activity_start.getSlideInFromRight(activity));
		Activity_start.getFlipper(activity).setOutAnimation(Activity_start.getSlideOutToLeft(activity));
		Activity_start.getFlipper(activity).showNext();
		activity.handler.postDelayed(this, 5000);
	}

	final Activity_start activity;
}
