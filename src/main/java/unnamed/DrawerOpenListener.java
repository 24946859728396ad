package unnamed;

import android.view.View;
import android.widget.SlidingDrawer;

import pelvoza.photo.lovelockscreen.Layout_Activity_Unlock;
import pelvoza.photo.lovelockscreen.R;

public class DrawerOpenListener implements SlidingDrawer.OnDrawerOpenListener {

	final Layout_Activity_Unlock activity;

	public DrawerOpenListener(Layout_Activity_Unlock activity) {
		super();
		this.activity = activity;

	}

	public void onDrawerOpened() {
		// drawerOpen stays true while the drawer is open. The hint and password area hide, and the
		// arrow icon changes.
		this.activity.drawerOpen = true;
		this.activity.slideText.setVisibility(View.GONE);
		this.activity.passwordLayout.setVisibility(View.GONE);
		this.activity.slideButton.setImageResource(R.drawable.arrow);
	}
}
