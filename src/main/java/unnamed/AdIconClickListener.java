package unnamed;

import pelvoza.photo.lovelockscreen.Activity_start;

public class AdIconClickListener implements android.view.View.OnClickListener {
    public AdIconClickListener(Activity_start activity_start, PageAdapter pageAdapter, android.widget.TextView textview) {
		activity = activity_start;
		helper = pageAdapter;
		label = textview;
	}

	/**
	 * Hands the PageAdapter the TextView bound at construction, not the clicked view.
	 */
	public void onClick(android.view.View v) {
		helper.selectLabel(label);
	}

	final Activity_start activity;
	final PageAdapter helper;
	final android.widget.TextView label;
}
