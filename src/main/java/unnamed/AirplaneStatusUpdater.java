/*
 * Runs after airplane mode is turned off. It shows the carrier name from the telephony manager in
 * the status area, then sets the Bluetooth and Wi-Fi toggles from the current states of the
 * adapter and the Wi-Fi manager.
 */
package unnamed;

import android.net.wifi.WifiManager;
import android.util.Log;
import android.view.View;

import pelvoza.photo.lovelockscreen.Layout_Activity_Unlock;
import pelvoza.photo.lovelockscreen.bgservice;

class AirplaneStatusUpdater implements Runnable {

	final AirplaneModeListener listener;

	AirplaneStatusUpdater(AirplaneModeListener listener) {
		this.listener = listener;
	}

	public void run() {
		// Any exception while fetching or showing the operator name is logged and skipped, so the
		// toggle sync below still runs.
		try {
			bgservice.getInstance().operatorText.setVisibility(View.VISIBLE);

			bgservice.getInstance().operatorText.setText(
					Layout_Activity_Unlock
							.getTelephonyManager(this.listener.activity)
							.getNetworkOperatorName().toString());
			bgservice.getInstance().operatorText
					.startAnimation(this.listener.activity.blinkAnimation);
			bgservice.getInstance().operatorText
					.setTypeface(this.listener.activity.headlineFont);
		} catch (Exception e) {
			Log.e("network name", "not accessed");
		}
		// The Bluetooth toggle follows the adapter's current enabled state.
		if (this.listener.activity.bluetoothAdapter.isEnabled()) {
			this.listener.activity.btToggle.setChecked(true);
		} else {
			this.listener.activity.btToggle.setChecked(false);
		}
		// Any state other than disabled, including enabling, shows the toggle as checked.
		if (this.listener.activity.wifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLED) {
			this.listener.activity.wifiToggle.setChecked(false);
		} else {
			this.listener.activity.wifiToggle.setChecked(true);
		}
	}
}
