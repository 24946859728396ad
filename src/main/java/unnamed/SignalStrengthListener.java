package unnamed;

import android.telephony.PhoneStateListener;
import android.view.View;

import pelvoza.photo.lovelockscreen.R;
import pelvoza.photo.lovelockscreen.bgservice;

/**
 * Overrides the deprecated ASU-based callback, so deprecation warnings are suppressed.
 */
@SuppressWarnings("deprecation")
public class SignalStrengthListener extends PhoneStateListener
{
    final bgservice service;

    public SignalStrengthListener(bgservice service) {
        this.service = service;
    }

    @Deprecated
    @Override
    public void onSignalStrengthChanged(int i) {

        // ASU value (0..31) as a percentage
        int signalPercentage = (int) (i / 31.0 * 100);

        // For example, ASU 7 gives 22% (medium) and ASU 31 gives 100% (excellent). ASU 0 gives 0%,
        // which falls to the last branch: the icon is hidden and "No Network" is shown until a
        // signal comes back.
        if(signalPercentage > 0)
        {
            service.networkIcon.setVisibility(View.VISIBLE);
            service.noNetworkText.setText("");
        }
        if(signalPercentage > 0 && signalPercentage<=20)
        {
            service.networkIcon.setImageResource(R.drawable.network_poor);
        }
        else if(signalPercentage>20 && signalPercentage<=40)
        {
            service.networkIcon.setImageResource(R.drawable.network_medium);

        }
        else if(signalPercentage>40 && signalPercentage<=60)
        {
            service.networkIcon.setImageResource(R.drawable.network_good);
        }
        else if(signalPercentage>60 && signalPercentage<=80)
        {
            service.networkIcon.setImageResource(R.drawable.network_verygood);
        }
        else if(signalPercentage>80)
        {
            service.networkIcon.setImageResource(R.drawable.network_excellent);
        }

        else{
            service.networkIcon.setVisibility(View.GONE);
            service.noNetworkText.setTypeface(service.typeface);
            service.noNetworkText.setText("No Network");
        }

        super.onSignalStrengthChanged(i);
    }
}
