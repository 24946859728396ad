/*
 * Hides the slide hint and the password area while the unlock drawer is dragged, and shows them
 * again when a scroll ends with the drawer not open.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.SlidingDrawer;

import pelvoza.photo.lovelockscreen.Layout_Activity_Unlock;

public class DrawerScrollListener implements SlidingDrawer.OnDrawerScrollListener {

	final Layout_Activity_Unlock activity;

	public DrawerScrollListener(Layout_Activity_Unlock activity) {
		super();
		this.activity = activity;

	}

	public void onScrollStarted() {
		this.activity.slideText.setVisibility(View.GONE);
		this.activity.passwordLayout.setVisibility(View.GONE);
	}

	public void onScrollEnded() {
		if (this.activity.drawer.isMoving()) {
			this.activity.slideText.setVisibility(View.GONE);
			this.activity.passwordLayout.setVisibility(View.GONE);
		}
		Log.e("slider", "" + this.activity.drawer.isOpened());
		// This runs after the moving test, so a drawer that is still moving but not open ends with
		// both views visible.
		if (!this.activity.drawer.isOpened()) {
			this.activity.slideText.setVisibility(View.VISIBLE);
			this.activity.passwordLayout.setVisibility(View.VISIBLE);
		}
	}

}
