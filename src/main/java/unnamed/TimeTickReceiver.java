/*
 * Refreshes the unlock screen's clock and date each time the system minute tick arrives. The hour
 * from the 12-hour Calendar field is zero-padded and shown as 12 when it is zero. It is then
 * turned into 24-hour form when the "Hours" preference is "Yes". The date line shows the weekday,
 * the day of the month and the full month name.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import pelvoza.photo.lovelockscreen.Layout_Activity_Unlock;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeTickReceiver extends BroadcastReceiver {

	final Layout_Activity_Unlock unlockActivity;

	public TimeTickReceiver(Layout_Activity_Unlock unLock) {
		super();
		this.unlockActivity = unLock;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("android.intent.action.TIME_TICK")) {
			String day;
			Calendar cal = Calendar.getInstance();
			int hrsValue = cal.get(Calendar.HOUR);
			int minsValue = cal.get(Calendar.MINUTE);
			int ampmValue = cal.get(Calendar.AM_PM);
			int dateValue = cal.get(Calendar.DATE);
			Log.i("AM PM", "" + ampmValue);
			day = String.valueOf(dateValue);
			String hour, minute;
			hour = String.valueOf(hrsValue);
			minute = String.valueOf(minsValue);
			if (minute.length() < 2) {
				minute = "0" + minute;
			}
			if (hour.length() < 2) {
				hour = "0" + hour;
			}
			// Calendar.HOUR is 0 at both noon and midnight, so both read "12" before any 24-hour
			// change.
			if (hour.equalsIgnoreCase("00")) {
				hour = "12";
			}
			if (Layout_Activity_Unlock.getPrefValue(this.unlockActivity, "Hours")
					.equalsIgnoreCase("Yes")) {
				Log.i("hrs1", "" + Integer.parseInt(hour));
				// In 24-hour form, midnight goes from "12" to "00", 3 PM goes from "03" to 15,
				// noon stays "12", and AM hours keep their padding.
				if (ampmValue == Calendar.AM && hour.trim().equalsIgnoreCase("12")) {
					hour = "00";
				} else {
					if (ampmValue == Calendar.PM) {
						Log.i("hrs2", "" + Integer.parseInt(hour));
						if (hour.trim().equalsIgnoreCase("12")) {
							hour = "12";
						} else {
							hour = String.valueOf(Integer.parseInt(hour) + 12);
						}
					}
				}
			}
			this.unlockActivity.timeText.setTypeface(this.unlockActivity.lightFont);
			this.unlockActivity.dayText.setTypeface(this.unlockActivity.headlineFont);
			this.unlockActivity.timeText.setText(hour + ":" + minute);
			// EEEE and the long M pattern give full names in the default locale.
			this.unlockActivity.dayText.setText(new SimpleDateFormat("EEEE")
					.format(new Date())
					+ ", "
					+ day
					+ " "
					+ new SimpleDateFormat("MMMMMMMMM").format(cal.getTime()));
		}
	}

}
