package unnamed;

import android.view.View;
import android.widget.SlidingDrawer;

import pelvoza.photo.lovelockscreen.Layout_Activity_Unlock;
import pelvoza.photo.lovelockscreen.R;

public class DrawerCloseListener implements SlidingDrawer.OnDrawerCloseListener {

	final Layout_Activity_Unlock activity;

	public DrawerCloseListener(Layout_Activity_Unlock activity) {
		super();
		this.activity = activity;

	}

	public void onDrawerClosed() {
		// Undoes the open listener: it clears drawerOpen, shows the hint and password area, and
		// restores the simple arrow.
		this.activity.drawerOpen = false;
		this.activity.slideText.setVisibility(View.VISIBLE);
		this.activity.passwordLayout.setVisibility(View.VISIBLE);
		this.activity.slideButton.setImageResource(R.drawable.arrow_simple);
	}
}
