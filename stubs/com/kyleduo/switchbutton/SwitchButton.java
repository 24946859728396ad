// Stand-in for the switch button widget: a compound button that shows ON or OFF in its own colour.
package com.kyleduo.switchbutton;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public class SwitchButton extends CompoundButton {
    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(Color.WHITE);
        setChecked(false);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        setText(checked ? "ON" : "OFF");
        setBackgroundColor(checked ? Color.rgb(233, 30, 99) : Color.GRAY);
    }
}
