/*
 * Runs a six-digit passcode screen that sets a new passcode, removes the stored one, or checks the
 * current one before a new one is set, depending on the "type" extra. Key presses go to the
 * listener objects built with this activity; they fill the public digit fields and dots, and then
 * onPasscodeEntered joins the six digits and acts on requestType. Which dot has focus records how
 * many digits are entered, and removeLastDot and onPasscodeEntered both rely on it. The passcode,
 * its on/off flag and the vibration setting are kept as strings in the "pref" shared preferences.
 */
package pelvoza.photo.lovelockscreen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

import unnamed.NumberKeyListener;
import unnamed.DeleteClickListener;
import unnamed.FinishClickListener;
import unnamed.PassResetThread;

public class Activity_SetPass extends Activity
{
	
	/**
	 * In set mode, null means the first entry has not been made yet; otherwise it holds that entry
	 * until the second entry is compared with it.
	 */
	private String firstPasscode = null;
	
	TextView lettersText4, lettersText5, lettersText6, lettersText7, lettersText8, lettersText9, lettersText2, lettersText3, num1Text, num2Text, num3Text, num4Text, num5Text, num6Text, num7Text, num8Text, num9Text, num0Text, backButton, enterPasswordText;
	public TextView deleteButton;
	ImageView lockBgImage;
	
	/**
	 * Public so code outside this class can update the dots; the focused dot marks the current
	 * entry position.
	 */
	public ImageView dot1Image, dot2Image, dot3Image, dot4Image, dot5Image, dot6Image;
	
	Typeface digitTypeface;
	
	private Context context = null;
	
	/**
	 * One shared listener instance handles all ten number keys; it is built with this activity so
	 * it can write back into its fields.
	 */
	private View.OnClickListener	keyClickListener	= new NumberKeyListener(this);

	/**
	 * Each holds one entered digit; onPasscodeEntered joins them in order 1 to 6 and clears them.
	 */
	public String				digit1		= "";
	public String				digit2		= "";
	public String				digit3		= "";
	public String				digit4		= "";
	public String				digit5		= "";
	public String				digit6		= "";
	String						enteredPasscode	= "";
	/**
	 * Comes from the "type" extra: 0 sets a passcode, 1 removes it, 2 checks the stored one and
	 * then moves to 0; -1 or any other value makes a completed entry do nothing beyond resetting
	 * the dots.
	 */
	private int	requestType	= -1;

	RelativeLayout	dotsLayout;

	/**
	 * Static bridge so other classes holding the activity can reach the private removeLastDot.
	 */
	public static void deleteDigit(Activity_SetPass activity) {
		activity.removeLastDot();
	}

	/**
	 * Static bridge to the private shakeDotsLayout for callers outside this class.
	 */
	public static void shakeAndVibrate(Activity_SetPass activity) {
		activity.shakeDotsLayout();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_pass);
		
		Log.e("in","Setpass");
		
		// Kept so initViews and the other methods can load assets and animations through the
		// activity.
		context = this;
		
		initViews();
	}
	
	@SuppressLint("NewApi")
	private void initViews()
	{
		
		digitTypeface = Typeface.createFromAsset(context.getAssets(), "HelveticaNeueLTStd-Lt-large-less-greater.otf");
		
		deleteButton = (TextView) findViewById(R.id.txt_password_delete);
		backButton = (TextView) findViewById(R.id.txt_password_back);
		enterPasswordText = (TextView) findViewById(R.id.txt_enter_password);
		dotsLayout	= (RelativeLayout) findViewById(R.id.lout_dots);
		
		// An optional "message" extra replaces the prompt text, and "type" picks the mode; without
		// extras requestType stays -1.
		Bundle bundle = getIntent().getExtras();
		
		if(bundle != null){	
			String message = bundle.getString("message");
			if(message != null){
				enterPasswordText.setText(message);
			}
			requestType = bundle.getInt("type", -1);
			
			Log.e("type return: ",""+requestType);
		}
		
		findViewById(R.id.lout_num0).setOnClickListener(keyClickListener);
		findViewById(R.id.lout_num1).setOnClickListener(keyClickListener);
		findViewById(R.id.lout_num2).setOnClickListener(keyClickListener);
		findViewById(R.id.lout_num3).setOnClickListener(keyClickListener);
		findViewById(R.id.lout_num4).setOnClickListener(keyClickListener);
		findViewById(R.id.lout_num5).setOnClickListener(keyClickListener);
		findViewById(R.id.lout_num6).setOnClickListener(keyClickListener);
		findViewById(R.id.lout_num7).setOnClickListener(keyClickListener);
		findViewById(R.id.lout_num8).setOnClickListener(keyClickListener);
		findViewById(R.id.lout_num9).setOnClickListener(keyClickListener);

		lockBgImage			= (ImageView) findViewById(R.id.img_lock_bg);
		
		dot1Image			= (ImageView) findViewById(R.id.img_dot1);
		dot2Image			= (ImageView) findViewById(R.id.img_dot2);
		dot3Image			= (ImageView) findViewById(R.id.img_dot3);
		dot4Image			= (ImageView) findViewById(R.id.img_dot4);
		dot5Image			= (ImageView) findViewById(R.id.img_dot5);
		dot6Image			= (ImageView) findViewById(R.id.img_dot6);
        
		num0Text = (TextView) findViewById(R.id.txt_num0);
		num0Text.setTypeface(digitTypeface);
		
		num1Text = (TextView) findViewById(R.id.txt_num1);
		num1Text.setTypeface(digitTypeface);
		
		num2Text = (TextView) findViewById(R.id.txt_num2);
		lettersText2 = (TextView) findViewById(R.id.txt2);
		num2Text.setTypeface(digitTypeface);
		lettersText2.setTypeface(digitTypeface);
		
		num3Text = (TextView) findViewById(R.id.txt_num3);
		lettersText3 = (TextView) findViewById(R.id.txt3);
		num3Text.setTypeface(digitTypeface);
		lettersText3.setTypeface(digitTypeface);
		
		num4Text = (TextView) findViewById(R.id.txt_num4);
		lettersText4 = (TextView) findViewById(R.id.txt4);
		num4Text.setTypeface(digitTypeface);
		lettersText4.setTypeface(digitTypeface);
		
		num5Text = (TextView) findViewById(R.id.txt_num5);
		lettersText5 = (TextView) findViewById(R.id.txt5);
		num5Text.setTypeface(digitTypeface);
		lettersText5.setTypeface(digitTypeface);
		
		num6Text = (TextView) findViewById(R.id.txt_num6);
		lettersText6 = (TextView) findViewById(R.id.txt6);
		num6Text.setTypeface(digitTypeface);
		lettersText6.setTypeface(digitTypeface);
		
		num7Text = (TextView) findViewById(R.id.txt_num7);
		lettersText7 = (TextView) findViewById(R.id.txt7);
		num7Text.setTypeface(digitTypeface);
		lettersText7.setTypeface(digitTypeface);
		
		num8Text = (TextView) findViewById(R.id.txt_num8);
		lettersText8 = (TextView) findViewById(R.id.txt8);
		num8Text.setTypeface(digitTypeface);
		lettersText8.setTypeface(digitTypeface);
		
		num9Text = (TextView) findViewById(R.id.txt_num9);
		lettersText9 = (TextView) findViewById(R.id.txt9);
		num9Text.setTypeface(digitTypeface);
		lettersText9.setTypeface(digitTypeface);
		// The saved background takes precedence over the selected theme image
		if (getPreference("positionid").equalsIgnoreCase("0")) {
			
			  File hidden=new File(Environment.getExternalStorageDirectory().getAbsolutePath() +"/.LockScreen7/"+"background.jpg");
                  if(hidden.exists()){
                	  Bitmap myBitmap = BitmapFactory.decodeFile(hidden.getAbsolutePath());
                      lockBgImage.setImageBitmap(myBitmap);
                  }else{
						// If neither background.jpg nor theme_1.jpg exists, no bitmap is set and
						// the layout's own image stays.
						Bitmap myBitmap =null;
                		  File f = new File(Environment.getExternalStorageDirectory()+"/lockscreen/theme_1.jpg");
                			if (f.exists()) {
                				
                				BitmapFactory.Options options = new BitmapFactory.Options();
                				options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                				myBitmap = BitmapFactory.decodeFile(f.toString(),options);
                				lockBgImage.setImageBitmap(myBitmap);
								}
					}
		} else {
			
			Bitmap	bitmap = null;
			// Here "positionid" is used as a file name inside the lockscreen folder.
			File f = new File(Environment.getExternalStorageDirectory()+"/lockscreen/"+getPreference("positionid"));
			File hidden=new File(Environment.getExternalStorageDirectory().getAbsolutePath() +"/.LockScreen7/"+"background.jpg");
			// Either file existing is enough to enter; background.jpg is still shown first when
			// present, and the positionid file is shown only when it is absent.
			if (f.exists() || hidden.exists()) {
				
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inPreferredConfig = Bitmap.Config.ARGB_8888;
				bitmap = BitmapFactory.decodeFile(f.toString(),options);
				if(hidden.exists()){
					Bitmap myBitmap = BitmapFactory.decodeFile(hidden.getAbsolutePath());
					lockBgImage.setImageBitmap(myBitmap);
                }else{
                	lockBgImage.setImageBitmap(bitmap);
                }
				}
		}
				
		deleteButton.setOnClickListener(new DeleteClickListener(this));
		backButton.setOnClickListener(new FinishClickListener(this));
	}
	
	/**
	 * Steps back one position: the dot before the focused one blinks, takes focus and is shown
	 * empty. Focus on dot 2 resets to the start and sets the button to "Cancel"; focus on dot 1
	 * means nothing is entered, so the screen closes.
	 */
	private void removeLastDot() {
		
		final Animation animFadein = AnimationUtils.loadAnimation(context, R.anim.imgviewblink);
		
		if(dot1Image.isFocused()) {
			finish();
		}
		
		else if(dot2Image.isFocused()) {
			dot1Image.startAnimation(animFadein);
			
			dot1Image.requestFocus();
			dot1Image.setImageResource(R.drawable.open_dot);
			
			deleteButton.setText("Cancel");
		}
		else if(dot3Image.isFocused()) {
			dot2Image.startAnimation(animFadein);
			
			dot2Image.requestFocus();
			dot2Image.setImageResource(R.drawable.open_dot);
		}
		else if(dot4Image.isFocused()) {
			dot3Image.startAnimation(animFadein);
			
			dot3Image.requestFocus();
			dot3Image.setImageResource(R.drawable.open_dot);
		}
		else if(dot5Image.isFocused()) {
			dot4Image.startAnimation(animFadein);
			
			dot4Image.requestFocus();
			dot4Image.setImageResource(R.drawable.open_dot);
		}
		else if(dot6Image.isFocused()) {
			dot5Image.startAnimation(animFadein);
			
			dot5Image.requestFocus();
			dot5Image.setImageResource(R.drawable.open_dot);
		}
	}
	
	public void onPasscodeEntered() {
		
		// Example: digits "1","2","3","4","5","6" give "123456"; the fields are cleared right
		// after so the next entry starts empty.
		this.enteredPasscode	= digit1+digit2+digit3+digit4+digit5+digit6;

		digit1	= "";
		digit2	= "";
		digit3	= "";
		digit4	= "";
		digit5	= "";
		digit6	= "";
		
		final Animation animFadein = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.imgviewblink);
		
		dot1Image.startAnimation(animFadein);
		dot1Image.setImageResource(R.drawable.open_dot);
		
		dot2Image.startAnimation(animFadein);
		dot2Image.setImageResource(R.drawable.open_dot);
		
		dot3Image.startAnimation(animFadein);
		dot3Image.setImageResource(R.drawable.open_dot);
		
		dot4Image.startAnimation(animFadein);
		dot4Image.setImageResource(R.drawable.open_dot);
		
		dot5Image.startAnimation(animFadein);
		dot5Image.setImageResource(R.drawable.open_dot);
		
		dot6Image.startAnimation(animFadein);
		dot6Image.setImageResource(R.drawable.open_dot);
		
		// Focus back on the first dot tells removeLastDot and the key handling that no digits are
		// entered.
		dot1Image.requestFocus();
		
		deleteButton.setText("Cancel");
		
		Log.w("mag",""+requestType);
		
		switch (requestType) {
		
			case 0: {
				
				// The first entry is only stored; the user must type the same six digits again
				// before anything is saved.
				if(firstPasscode == null) {
					enterPasswordText.setText("Re-enter passcode");
					firstPasscode	= enteredPasscode;
				}
				else {
					
					if(enteredPasscode.equals(firstPasscode)) {
						
						// Success
						setResult(RESULT_OK);
						savePreference("SetPasscode", "Yes");
						savePreference("Passcode", enteredPasscode);
						Toast.makeText(getApplicationContext(), "Setup Passcode", Toast.LENGTH_SHORT).show();
						
						finish();
					}
					else {
						
						// Fail
						
						firstPasscode	= null;
						
						enterPasswordText.setText("Enter passcode");
						
						// Any exception from onWrongPasscode is caught and ignored, so this method
						// still returns normally.
						try {
							onWrongPasscode();
						} catch (Exception e) {
							
						}
					}
				}
			}
			
			break;
			
			case 1: {
				
				// The entry must match the stored passcode; on a match the flag is set to "No" and
				// the passcode to an empty string.
				if(enteredPasscode.equalsIgnoreCase(getPreference("Passcode"))) {
					setResult(RESULT_OK);
					savePreference("SetPasscode", "No");
					savePreference("Passcode", "");
					Toast.makeText(this, "Passcode Removed Successfully", Toast.LENGTH_LONG).show();
					finish();
				}
				else {
					try {
						onWrongPasscode();
					} catch (Exception e) {
						
					}
				}
			}
			
			break;
			
			case 2: {

				// Example: with "123456" stored, entering "123456" switches requestType to 0, so
				// the next two entries follow the set-passcode flow above.
				if(enteredPasscode.equalsIgnoreCase(getPreference("Passcode"))) {
					enterPasswordText.setText("Enter passcode");
					requestType	= 0;
				}
				else {
					try {
						onWrongPasscode();
					} catch (Exception e) {

					}
				}
			} break;
		}
	}
	
	/**
	 * Shows "Try again", shakes the dot row, vibrates for 500 ms only if "Vibration" is "Yes", and
	 * then runs PassResetThread on the UI thread.
	 */
	protected void onWrongPasscode() {
		
		enterPasswordText.setText("Try again");
		
		deleteButton.setText("Cancel");
		
		final Animation animShake = AnimationUtils.loadAnimation(context, R.anim.shake);
		
		findViewById(R.id.lout_dots).startAnimation(animShake);
		
		
		if(getPreference("Vibration").equalsIgnoreCase("Yes")){
			((Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(500);
		}
		
		runOnUiThread(new PassResetThread(this));
	}

	/**
	 * Same shake and optional vibration as onWrongPasscode, without changing any text or running
	 * the reset.
	 */
	private void shakeDotsLayout() {
		dotsLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
		
		if(getPreference("Vibration").equalsIgnoreCase("Yes")){
			((Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(500);
		}
	}
	
	/**
	 * commit writes the value before returning, so a finish right after saving does not lose it.
	 */
	private void savePreference(String key, String value) {
		   
		SharedPreferences sharedPreferences = getSharedPreferences("pref", MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(key, value);
		editor.commit();
		   
	}
	   
	private String getPreference(String key) {
		   
	   SharedPreferences sharedPreferences = getSharedPreferences("pref", MODE_PRIVATE);
	   // Missing keys read as "0", so "Vibration" not being "Yes" turns vibration off and
	   // "positionid" picks the default background.
	   return(sharedPreferences.getString(key, "0"));
	}
}
