/*
 * Applies the Wi-Fi switch on the unlock screen. Each change blinks the switch, turns Wi-Fi on or
 * off through WifiManager, and registers or unregisters the bgservice Wi-Fi receiver while showing
 * or hiding its signal icon.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import pelvoza.photo.lovelockscreen.Layout_Activity_Unlock;
import pelvoza.photo.lovelockscreen.bgservice;

public class WifiCheckListener implements CompoundButton.OnCheckedChangeListener {
    final Layout_Activity_Unlock unlockActivity;
    public WifiCheckListener(Layout_Activity_Unlock unlockActivity) {
        this.unlockActivity = unlockActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        unlockActivity.wifiToggle.startAnimation(unlockActivity.blinkAnimation);
        if(isChecked) {
            unlockActivity.wifiManager.setWifiEnabled(true);
            bgservice.getInstance().registerWifiReceiver();
            bgservice.getInstance().wifiSignalIcon.setVisibility(View.VISIBLE);
        } else{
            // The off branch undoes the on branch in the same order: Wi-Fi, then receiver, then
            // icon.
            unlockActivity.wifiManager.setWifiEnabled(false);
            bgservice.getInstance().unregisterWifiReceiver();
            bgservice.getInstance().wifiSignalIcon.setVisibility(View.GONE);
        }
    }
}
