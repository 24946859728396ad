/*
 * Pairs one row's label and icon views with the adapter that built them.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public class AppIconHolder {
	TextView label;
	ImageView icon;
	final AppIconAdapter adapter;

	public AppIconHolder(AppIconAdapter adapter) {
		super();
		this.adapter = adapter;
	}
	
}
