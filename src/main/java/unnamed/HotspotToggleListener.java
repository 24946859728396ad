/*
 * Switches the hotspot on the unlock screen based on mobileDataOn. Turning it off restores the
 * plain header. Turning it on first shuts down Wi-Fi and its indicators, then enables the hotspot
 * and shows the highlighted header.
 */
package unnamed;

import android.view.View;

import pelvoza.photo.lovelockscreen.Layout_Activity_Unlock;
import pelvoza.photo.lovelockscreen.R;
import pelvoza.photo.lovelockscreen.bgservice;

/**
 * Toggles setHotspotFromUnlock and the hotspot header. mobileDataOn records which way it was last
 * set.
 */
public class HotspotToggleListener implements View.OnClickListener {
    final Layout_Activity_Unlock unlockActivity;
    public HotspotToggleListener(Layout_Activity_Unlock unlockActivity) {
        this.unlockActivity = unlockActivity;
    }

    @Override
    public void onClick(View v) {
        if(unlockActivity.mobileDataOn) {
            Layout_Activity_Unlock.setHotspotFromUnlock(unlockActivity, false);
            unlockActivity.hotspotLayout.setBackgroundResource(R.drawable.header_bg2);
            unlockActivity.mobileDataOn = false;
        } else {
            // Wi-Fi is turned off, its receiver unregistered, its icon hidden and its switch
            // unchecked before setHotspotFromUnlock runs, so the Wi-Fi controls read off while the
            // hotspot is on.
            unlockActivity.wifiManager.setWifiEnabled(false);
            bgservice.getInstance().unregisterWifiReceiver();
            bgservice.getInstance().wifiSignalIcon.setVisibility(View.GONE);
            unlockActivity.wifiToggle.setChecked(false);
            Layout_Activity_Unlock.setHotspotFromUnlock(unlockActivity, true);
            unlockActivity.hotspotLayout.setBackgroundResource(R.drawable.header_bg3);
            unlockActivity.mobileDataOn = true;
        }
    }
}
