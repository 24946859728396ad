// Stand-in for the loading spinner widget: a view that turns while it is shown.
package com.github.ndczz.infinityloading;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

/**
 * Only a white square spinning once a second, not the library's animated infinity shape.
 */
public class InfinityLoading extends View {
    public InfinityLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        RotateAnimation spin = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        spin.setDuration(1000);
        spin.setRepeatCount(Animation.INFINITE);
        setAnimation(spin);
    }
}
