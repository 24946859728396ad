/*
 * Handles the Bluetooth switch on the unlock screen. Each change blinks the switch, turns the
 * adapter on or off, and shows or hides the Bluetooth icon held by the bgservice singleton.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import pelvoza.photo.lovelockscreen.Layout_Activity_Unlock;
import pelvoza.photo.lovelockscreen.bgservice;

public class BluetoothSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final Layout_Activity_Unlock unlockActivity;
    public BluetoothSwitchListener(Layout_Activity_Unlock unlockActivity) {
        this.unlockActivity = unlockActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The blink plays on every change, in either direction, before the adapter is touched.
        unlockActivity.btToggle.startAnimation(unlockActivity.blinkAnimation);
        if(isChecked) {
            // enable returns before the adapter is actually on, so the icon follows the switch,
            // not the adapter's reported state.
            unlockActivity.bluetoothAdapter.enable();
            // Flip Bluetooth Icon to visible :)
            bgservice.getInstance().bluetoothIcon.startAnimation(unlockActivity.blinkAnimation);
            bgservice.getInstance().bluetoothIcon.setVisibility(View.VISIBLE);
        } else{
            unlockActivity.bluetoothAdapter.disable();
            bgservice.getInstance().bluetoothIcon.setVisibility(View.GONE);
        }
    }
}
