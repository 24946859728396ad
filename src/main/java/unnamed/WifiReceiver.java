/*
 * Updates the lock screen's Wi-Fi icon on each broadcast this receiver gets. When Wi-Fi is
 * enabled, it finds the scan result whose BSSID equals the connected network's, turns the
 * connection's RSSI into a level from 0 to 100 and picks an icon by band. The icon is a field of
 * the bgservice given at construction.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.util.Log;
import android.view.View;

import java.util.List;

import pelvoza.photo.lovelockscreen.R;
import pelvoza.photo.lovelockscreen.bgservice;

public class WifiReceiver extends BroadcastReceiver
{

    final bgservice service;

    public WifiReceiver(bgservice service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {

        WifiManager wifiManager = (WifiManager) service.getSystemService(Context.WIFI_SERVICE);

        int signalPercentage = 0,signalstate=0;




        // Nothing changes while Wi-Fi is in any state other than enabled, so the last icon stays
        // shown.
        if (wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
            List<ScanResult> scanResults = wifiManager.getScanResults();
            for (ScanResult scanResult : scanResults) {
                // Only the connected access point is matched, so if it is absent from the scan
                // results no icon is set. The connection info is read again for each result.
                if (scanResult.BSSID.equals(wifiManager.getConnectionInfo().getBSSID())) {

                    // The signal as a percentage: level 0 to 100 of 101 levels.
                    signalPercentage = WifiManager.calculateSignalLevel(wifiManager.getConnectionInfo().getRssi(), 101);

                    // With 101 levels the result tops out at 100, so the excellent image needs the
                    // strongest signal. For example, 80 gives medium and 50 gives poor.
                    if (signalPercentage >= 100) {
                        signalstate=3;
                        service.wifiSignalIcon.setImageResource(R.drawable.wifi_excellent);

                    }
                    else if (signalPercentage >= 67) {
                        signalstate=2;
                        service.wifiSignalIcon.setImageResource(R.drawable.wifi_medium);
                    }
                    else if (signalPercentage >= 33) {
                        // Only the poor band sets the icon visible; the other bands keep whatever
                        // visibility it already had.
                        service.wifiSignalIcon.setVisibility(View.VISIBLE);
                        signalstate=1;
                        service.wifiSignalIcon.setImageResource(R.drawable.wifi_poor);

                    }
                    else {
                        if (signalPercentage <= 0) {
                            service.wifiSignalIcon.setImageResource(R.drawable.wifi_notavialable);
                        }
                        // A percentage of 1 to 32 sets state 0 but leaves the icon image as it
                        // was. Only 0 or below shows the not-available image.
                        signalstate=0;
                    }
                    // signalstate is read only by this log line.
                    Log.e("wifi signal", "\nSignal :" + signalPercentage + " signal state:" + signalstate);
                }
            }
        }

    }
}
