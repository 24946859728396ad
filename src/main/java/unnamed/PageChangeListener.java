/*
 * Reacts to swipes in the lock screen pager. While page 0 is in view, it fades the lock background
 * with the scroll offset. When the passcode preference is off and the pager settles fully on page
 * 0, it hides the lock screen, stops bgservice, finishes LockScreen and calls the service's
 * onDestroy. It reaches the pages through the Layout_Activity_Unlock and Layout_Activity_Passcode
 * singletons, which must exist before scrolling starts.
 */
package unnamed;

import android.content.Intent;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.Log;

import pelvoza.photo.lovelockscreen.Layout_Activity_Passcode;
import pelvoza.photo.lovelockscreen.Layout_Activity_Unlock;
import pelvoza.photo.lovelockscreen.LockScreen;
import pelvoza.photo.lovelockscreen.bgservice;

public class PageChangeListener implements OnPageChangeListener
{
    final bgservice service;

    public PageChangeListener(bgservice service) {
        this.service = service;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        // The drawer is closed on every scroll callback, so any swipe closes it.
        Layout_Activity_Unlock.getInstance().drawer.close();
        if (position == 0) {
            // The offset runs from 0 at page 0 toward 1 near page 1, and values at or above 0.95
            // snap to fully opaque, so 0.97 becomes 1.
            float alphaValue = positionOffset;
            if(alphaValue>=.95)
            {
                alphaValue=1;
            }
            if(bgservice.getPreferenceFor(service,"SetPasscode").toString().equalsIgnoreCase("NO") || bgservice.getPreferenceFor(service,"SetPasscode").toString().equalsIgnoreCase("0"))
            {
            }
            // A failing setAlpha is only logged, which leaves the background at its previous
            // alpha.
            try {
                service.lockBackground.setAlpha(alphaValue);
            } catch (Exception e) {
                Log.e("Alpha", "Not Supported");
            }

            // A "SetPasscode" value of "NO" or "0", in any letter case, means no passcode. Only
            // then does settling exactly on page 0, with zero pixel offset, end the lock screen.
            if (position == 0 && positionOffsetPixels == 0 && (bgservice.getPreferenceFor(service,"SetPasscode").toString().equalsIgnoreCase("NO") || bgservice.getPreferenceFor(service,"SetPasscode").toString().equalsIgnoreCase("0"))) {
                service.hideLockScreen();

                if (LockScreen.getInstance() != null) {

                    service.stopService(new Intent(LockScreen.getInstance(), bgservice.class));
                    LockScreen.getInstance().finish();
                }
                // The service's onDestroy is called directly, in addition to the stop request
                // above.
                service.onDestroy();
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onPageSelected(int i) {

        // The passcode label is reset to "Enter Passcode" each time page 1 is selected.
        if(i==1)
        {
            Layout_Activity_Passcode.getInstance().enterPasswordLabel.setText("Enter Passcode");
        }
    }
}
