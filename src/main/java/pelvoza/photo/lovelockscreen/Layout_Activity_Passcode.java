/*
 * Shows a six-dot passcode pad inside a given container and unlocks when the entered digits match
 * the stored passcode. create inflates the pad and records the container and context in static
 * fields, and show then attaches it. The digit fields and dots are public so code outside the
 * class can fill them, and checkPasscode joins and checks them. Focus on the dots marks the next
 * free slot, so the first dot holds focus when nothing is entered. A match hides the lock and
 * stops the service, and a mismatch shakes the pad and clears the entry.
 */
package pelvoza.photo.lovelockscreen;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.EmergencyCallListener;
import unnamed.PasscodeBackListener;
import unnamed.PasscodeDigitListener;

public class Layout_Activity_Passcode extends RelativeLayout {
    /**
     * Set by attach, so getInstance returns the most recently shown pad; dismiss leaves it set.
     */
    private static Layout_Activity_Passcode instance = null;
    /**
     * Static, like appContext below, so every pad shares the container and context from the last
     * create call, which show and dismiss use.
     */
    private static ViewGroup parentView;
    public ImageView dot1;
    public ImageView dot2;
    public ImageView dot3;
    public ImageView dot4;
    public ImageView dot5;
    public ImageView dot6;
    public TextView enterPasswordLabel;
    public TextView deleteLabel;
    TextView emergencyLabel;
    TextView num0, num1, num2, num3, num4, num5, num6, num7, num8,
            num9;
    TextView num2_s, num3_s, num4_s, num5_s, num6_s, num7_s, num8_s,
            num9_s;
    /**
     * One listener object serves all ten digit keys, wired in onFinishInflate.
     */
    private OnClickListener clickListener = new PasscodeDigitListener(this);
    /**
     * Each digit field holds one entered character or the empty string; checkPasscode concatenates
     * them in order, so empty trailing slots just shorten the result.
     */
    public String digit1 = "";
    public String digit2 = "";
    public String digit3 = "";
    public String digit4 = "";
    public String digit5 = "";
    public String digit6 = "";
    private String oldPasscode = null;
    /**
     * Holds the last joined entry after checkPasscode runs.
     */
    String passcode = "";
    private static Context appContext;

    // Accessors used by the listeners in another package.
    public static String getPreference(Layout_Activity_Passcode passcode, String key) {
        // Static bridge to the private reader, so callers outside the class get the same "0"
        // default for missing keys.
        return passcode.readPreference(key);
    }

    public static void goBack(Layout_Activity_Passcode passcode) {
        // Steps back one slot through the private removeLastDigit.
        passcode.removeLastDigit();
    }

    public Layout_Activity_Passcode(Context context) {
        super(context);
    }

    public Layout_Activity_Passcode(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Layout_Activity_Passcode(Context context, AttributeSet attrs,
                                    int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static Layout_Activity_Passcode create(Context context,
                                                  ViewGroup container) {
        parentView = container;
        // appContext must be assigned before inflate, because inflation runs onFinishInflate,
        // which loads fonts through appContext.
        appContext = context;
        LayoutInflater li = LayoutInflater.from(context);
        // The container is passed only for layout parameters and the view is not attached, so show
        // must be called to display it.
        return (Layout_Activity_Passcode) li.inflate(
                R.layout.activity_passcode_layout, container, false);
    }

    public void show() {
        // attach adds the view and applies the SetPasscode visibility rule before focus is
        // requested on the pad.
        attach();
        requestFocus();
        requestLayout();
    }

    private void attach() {
        instance = this;
        // Adding a view that already has a parent throws, so show must not be called twice without
        // a dismiss in between.
        parentView.addView(this);
        updateVisibility();
    }

    public void dismiss() {
        // Detaches from the shared container; instance still points here afterwards.
        parentView.removeView(this);
        clearFocus();
    }

    Typeface digitFont;
    Typeface alphaFont;

    @Override
    protected void onFinishInflate() {
        // Fonts are loaded from the app's assets through the context recorded by create.
        digitFont = Typeface.createFromAsset(appContext.getAssets(),
                "lightfont.otf");
        alphaFont = Typeface.createFromAsset(appContext.getAssets(),
                "HelveticaNeueLTStd-Lt-large-less-greater.otf");
        enterPasswordLabel = (TextView) findViewById(R.id.txt_enter_password);
        deleteLabel = (TextView) findViewById(R.id.txt_delete);
        emergencyLabel = (TextView) findViewById(R.id.txt_emergency);
        deleteLabel.setTypeface(alphaFont);
        emergencyLabel.setTypeface(alphaFont);
        enterPasswordLabel.setTypeface(alphaFont);

        // Each of the ten key views gets the same listener object.
        findViewById(R.id.lout_num0).setOnClickListener(clickListener);
        findViewById(R.id.lout_num1).setOnClickListener(clickListener);
        findViewById(R.id.lout_num2).setOnClickListener(clickListener);
        findViewById(R.id.lout_num3).setOnClickListener(clickListener);
        findViewById(R.id.lout_num4).setOnClickListener(clickListener);
        findViewById(R.id.lout_num5).setOnClickListener(clickListener);
        findViewById(R.id.lout_num6).setOnClickListener(clickListener);
        findViewById(R.id.lout_num7).setOnClickListener(clickListener);
        findViewById(R.id.lout_num8).setOnClickListener(clickListener);
        findViewById(R.id.lout_num9).setOnClickListener(clickListener);

        // The six dots show entry progress; their focus, not the digit fields, decides where
        // removeLastDigit steps back.
        dot1 = (ImageView) findViewById(R.id.img_dot1);
        dot2 = (ImageView) findViewById(R.id.img_dot2);
        dot3 = (ImageView) findViewById(R.id.img_dot3);
        dot4 = (ImageView) findViewById(R.id.img_dot4);
        dot5 = (ImageView) findViewById(R.id.img_dot5);
        dot6 = (ImageView) findViewById(R.id.img_dot6);

        num0 = (TextView) findViewById(R.id.txt_num0);
        num0.setTypeface(alphaFont);

        num1 = (TextView) findViewById(R.id.txt_num1);
        num1.setTypeface(alphaFont);
        num2 = (TextView) findViewById(R.id.txt_num2);
        // Keys 2 to 9 also have a second text view, the _s fields, styled the same way; keys 0 and
        // 1 have none.
        num2_s = (TextView) findViewById(R.id.txt2);
        num2.setTypeface(alphaFont);
        num2_s.setTypeface(alphaFont);
        num3 = (TextView) findViewById(R.id.txt_num3);
        num3_s = (TextView) findViewById(R.id.txt3);
        num3.setTypeface(alphaFont);
        num3_s.setTypeface(alphaFont);

        num4 = (TextView) findViewById(R.id.txt_num4);
        num4_s = (TextView) findViewById(R.id.txt4);
        num4.setTypeface(alphaFont);
        num4_s.setTypeface(alphaFont);

        num5 = (TextView) findViewById(R.id.txt_num5);
        num5_s = (TextView) findViewById(R.id.txt5);
        num5.setTypeface(alphaFont);
        num5_s.setTypeface(alphaFont);

        num6 = (TextView) findViewById(R.id.txt_num6);
        num6_s = (TextView) findViewById(R.id.txt6);
        num6.setTypeface(alphaFont);
        num6_s.setTypeface(alphaFont);
        num7 = (TextView) findViewById(R.id.txt_num7);
        num7_s = (TextView) findViewById(R.id.txt7);
        num7.setTypeface(alphaFont);
        num7_s.setTypeface(alphaFont);

        num8 = (TextView) findViewById(R.id.txt_num8);
        num8_s = (TextView) findViewById(R.id.txt8);
        num8.setTypeface(alphaFont);
        num8_s.setTypeface(alphaFont);

        num9 = (TextView) findViewById(R.id.txt_num9);
        num9_s = (TextView) findViewById(R.id.txt9);
        num9.setTypeface(alphaFont);
        num9_s.setTypeface(alphaFont);
        emergencyLabel = (TextView) findViewById(R.id.txt_emergency);
        deleteLabel = (TextView) findViewById(R.id.txt_delete);
        // Emergency and delete labels get their own listeners, each given this pad.
        emergencyLabel.setOnClickListener(new EmergencyCallListener(this));
        deleteLabel.setOnClickListener(new PasscodeBackListener(this));
    }


    /**
     * The focused dot is the next empty slot, so stepping back blanks the dot before it and moves
     * focus there: with two digits entered dot3 is focused, and a back press blanks dot2 and
     * focuses it. With dot1 focused there is nothing to remove, and the service's pager is moved
     * to page 1 instead.
     */
    private void removeLastDigit() {
        // One blink animation is loaded per call and played on the dot being cleared.
        Animation myFadeInAnimation = AnimationUtils.loadAnimation(appContext,
                R.anim.imgviewblink);
        if (dot1.isFocused()) {
            bgservice.getInstance().viewPager.setCurrentItem(1);
        } else if (dot2.isFocused()) {
            dot1.startAnimation(myFadeInAnimation);
            dot1.requestFocus();
            dot1.setImageResource(R.drawable.open_dot);
            // Back at the first slot the delete label reads Cancel, as it does after a wrong
            // entry.
            deleteLabel.setText("Cancel");
        } else if (dot3.isFocused()) {
            dot2.startAnimation(myFadeInAnimation);
            dot2.requestFocus();
            dot2.setImageResource(R.drawable.open_dot);
        } else if (dot4.isFocused()) {
            dot3.startAnimation(myFadeInAnimation);
            dot3.requestFocus();
            dot3.setImageResource(R.drawable.open_dot);
        } else if (dot5.isFocused()) {
            dot4.startAnimation(myFadeInAnimation);
            dot4.requestFocus();
            dot4.setImageResource(R.drawable.open_dot);
        } else if (dot6.isFocused()) {
            dot5.startAnimation(myFadeInAnimation);
            dot5.requestFocus();
            dot5.setImageResource(R.drawable.open_dot);
        }
    }

    /**
     * Joins the six digit fields, for example "1","2","3","4","","" gives "1234", then clears the
     * fields and dots and refocuses dot1 before comparing, so the pad is ready for a new entry
     * whichever way the check goes.
     */
    public void checkPasscode() {
        Log.i("passcode : ", "entered");
        passcode = digit1 + digit2 + digit3 + digit4 + digit5 + digit6;
        digit1 = "";
        digit2 = "";
        digit3 = "";
        digit4 = "";
        digit5 = "";
        digit6 = "";
        // A single animation object is started on all six dots so they blink together.
        Animation myFadeInAnimation1 = AnimationUtils.loadAnimation(appContext,
                R.anim.imgviewblink);
        dot1.startAnimation(myFadeInAnimation1);
        dot1.setImageResource(R.drawable.open_dot);
        dot2.startAnimation(myFadeInAnimation1);
        dot2.setImageResource(R.drawable.open_dot);
        dot3.startAnimation(myFadeInAnimation1);
        dot3.setImageResource(R.drawable.open_dot);
        dot4.startAnimation(myFadeInAnimation1);
        dot4.setImageResource(R.drawable.open_dot);
        dot5.startAnimation(myFadeInAnimation1);
        dot5.setImageResource(R.drawable.open_dot);
        dot6.startAnimation(myFadeInAnimation1);
        dot6.setImageResource(R.drawable.open_dot);


        dot1.requestFocus();
        // The comparison ignores case; when no Passcode is stored the default "0" is compared, so
        // a single 0 entry matches.
        if (passcode.equalsIgnoreCase(readPreference("Passcode"))) {
            ((bgservice) appContext).hideLockScreen();
            if (LockScreen.getInstance() != null) {
                ((bgservice) appContext).stopService(
                        new Intent(LockScreen.getInstance(), bgservice.class));
                LockScreen.getInstance().finish();
            }
            ((bgservice) appContext).onDestroy();
        } else {
            showWrongPasscode();
        }
    }

    /**
     * Shakes the lout_shake group, relabels the prompt and delete key, optionally vibrates, and
     * clears the entry; it does not move focus, which checkPasscode has already set to dot1.
     */
    protected void showWrongPasscode() {
        Context context = appContext;
        Animation shake;
        shake = AnimationUtils.loadAnimation(context, R.anim.shake);
        findViewById(R.id.lout_shake).startAnimation(shake); // starts
        // animation
        enterPasswordLabel.setText("Try again");
        deleteLabel.setText("Cancel");
        // Vibration runs only when the stored value equals Yes ignoring case; a missing key reads
        // "0", so no vibration. The duration is 500 ms.
        if (readPreference("Vibration").equalsIgnoreCase("Yes")) {
            Vibrator vibrator = (Vibrator) appContext.getApplicationContext()
                    .getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(500);
        }
        digit1 = "";
        digit2 = "";
        digit3 = "";
        digit4 = "";
        digit5 = "";
        digit6 = "";
        dot1.setImageResource(R.drawable.open_dot);
        dot2.setImageResource(R.drawable.open_dot);
        dot3.setImageResource(R.drawable.open_dot);
        dot4.setImageResource(R.drawable.open_dot);
        dot5.setImageResource(R.drawable.open_dot);
        dot6.setImageResource(R.drawable.open_dot);
    }

    /**
     * The pad is hidden when SetPasscode is NO or 0 ignoring case; because a missing key reads
     * "0", the pad stays hidden until some other SetPasscode value is stored.
     */
    private void updateVisibility() {
        if (readPreference("SetPasscode").toString()
                .equalsIgnoreCase("NO")
                || readPreference("SetPasscode").toString()
                .equalsIgnoreCase("0")) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
        }
    }

    /**
     * Null until the first show call.
     */
    public static Layout_Activity_Passcode getInstance() {
        return instance;
    }

    /**
     * Missing keys return "0", not null, so callers may call string
     * methods on the result directly.
     */
    private String readPreference(String key) {
        return appContext.getSharedPreferences("pref", Context.MODE_PRIVATE).getString(key, "0");
    }

    public static Context getAppContext() {
        return appContext;
    }

}
