/*
 * Updates the lock screen's battery views from each battery broadcast. It calls
 * bgservice.startSignalListenerFor, shows or hides the charging icon by the reported status, picks
 * a level image by band, and writes the level as text in the service's typeface. Every view it
 * touches is a field of the bgservice given at construction, so those views must be set before the
 * first broadcast arrives.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.util.Log;
import android.view.View;

import pelvoza.photo.lovelockscreen.R;
import pelvoza.photo.lovelockscreen.bgservice;

public class BatteryReceiver extends BroadcastReceiver
{
    final bgservice service;

    public BatteryReceiver(bgservice service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        bgservice.startSignalListenerFor(service);

        // A missing status extra gives -1, which counts as not charging and hides the charging
        // icon.
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        if (status == BatteryManager.BATTERY_STATUS_CHARGING)
        {
            Log.e("charge","Plug");
            service.batteryIcon.setVisibility(View.VISIBLE);
        }
        else
        {
            Log.e("charge","UnPlug");

            service.batteryIcon.setVisibility(View.GONE);
        }
        // The level extra defaults to 0. A level of 0, or any value outside 1 to 100, matches no
        // band below and leaves the previous level image in place, while the text still shows it,
        // such as "0%".
        int batteryPercentage=intent.getIntExtra("level", 0);

        // Each band includes its top value: 5 gives battery_5, 6 gives battery_10, 91 to 98 give
        // battery_95, and 99 gives battery_100.
        if(batteryPercentage > 0 && batteryPercentage<=5)
        {
            service.batteryStatusIcon.setImageResource(R.drawable.battery_5);
        }
        else if(batteryPercentage>5 && batteryPercentage<=10)
        {
            service.batteryStatusIcon.setImageResource(R.drawable.battery_10);
        }
        else if(batteryPercentage>10 && batteryPercentage<=20)
        {
            service.batteryStatusIcon.setImageResource(R.drawable.battery_20);
        }
        else if(batteryPercentage>20 && batteryPercentage<=30)
        {
            service.batteryStatusIcon.setImageResource(R.drawable.battery_30);
        }
        else if(batteryPercentage>30 && batteryPercentage<=40)
        {
            service.batteryStatusIcon.setImageResource(R.drawable.battery_40);
        }
        else if(batteryPercentage>40 && batteryPercentage<=50)
        {
            service.batteryStatusIcon.setImageResource(R.drawable.battery_50);
        }
        else if(batteryPercentage>50 && batteryPercentage<=60)
        {
            service.batteryStatusIcon.setImageResource(R.drawable.battery_60);
        }
        else if(batteryPercentage>60 && batteryPercentage<=70)
        {
            service.batteryStatusIcon.setImageResource(R.drawable.battery_70);
        }
        else if(batteryPercentage>70 && batteryPercentage<=80)
        {
            service.batteryStatusIcon.setImageResource(R.drawable.battery_80);
        }
        else if(batteryPercentage>80 && batteryPercentage<=90)
        {
            service.batteryStatusIcon.setImageResource(R.drawable.battery_90);
        }
        else if(batteryPercentage>80 && batteryPercentage<=90)
        {
            service.batteryStatusIcon.setImageResource(R.drawable.battery_90);
        }
        else if(batteryPercentage>90 && batteryPercentage<=98)
        {
            service.batteryStatusIcon.setImageResource(R.drawable.battery_95);
        }
        else if(batteryPercentage>98 && batteryPercentage<=100)
        {
            service.batteryStatusIcon.setImageResource(R.drawable.battery_100);
        }
        // The typeface is applied on every update, so a later change to service.typeface shows at
        // the next broadcast.
        service.batteryText.setTypeface(service.typeface);
        service.batteryText.setText(String.valueOf(batteryPercentage) + "%");
    }
}
