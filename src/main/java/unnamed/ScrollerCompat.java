/*
 * Wraps the platform fling scroller so FlingRunnable can use a single API. Below Gingerbread it
 * holds a Scroller, otherwise an OverScroller; the constructor chooses once and records the choice
 * in useLegacyScroller. Every method forwards to whichever of the two was created, and the other
 * field stays null. startFling sets the motion, advance computes the position for the current
 * time, getCurrentX and getCurrentY then read it, and isFinished and forceFinish report or end the
 * fling.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.OverScroller;
import android.widget.Scroller;

import pelvoza.photo.lovelockscreen.TouchImageView;

// Use compatibility version of OverScroller when API lower then "9" otherwise use standard version.
@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class ScrollerCompat {
    final TouchImageView imageView;
    OverScroller scroller;
    Scroller legacyScroller;
    boolean useLegacyScroller;
    public ScrollerCompat(TouchImageView imageView, Context context) {
        this.imageView = imageView;
        // Exactly one scroller is created, so the flag must not change later, or calls would reach
        // a null field.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            useLegacyScroller = true;
            legacyScroller = new Scroller(context);
        } else{
            useLegacyScroller = false;
            scroller = new OverScroller(context);
        }
    }

    public void startFling(int startX, int startY, int velocityX, int velocityY,
                            int minX, int maxX, int minY, int maxY){
        if(useLegacyScroller)
            legacyScroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
        else
            scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
    }

    public void forceFinish(boolean finished) {
        if(useLegacyScroller)
            legacyScroller.forceFinished(finished);
        else
            scroller.forceFinished(finished);
    }

    public boolean isFinished() {
        return (useLegacyScroller) ? legacyScroller.isFinished() : scroller.isFinished();
    }

    /**
     * Returns true while the fling is still moving; FlingRunnable stops rescheduling once this
     * returns false.
     */
    public boolean advance() {
        boolean keepGoing;
        if(useLegacyScroller)
            keepGoing = legacyScroller.computeScrollOffset();
        else
        {
            scroller.computeScrollOffset();
            keepGoing = scroller.computeScrollOffset();
        }
        return keepGoing;
    }

    public int getCurrentX() {
        return (useLegacyScroller) ? legacyScroller.getCurrX() : scroller.getCurrX();
    }

    public int getCurrentY() {
        return (useLegacyScroller) ? legacyScroller.getCurrY() : scroller.getCurrY();
    }
}
