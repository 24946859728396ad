/*
 * Click handler for one grid row. It opens the store page of that row's package through the market
 * scheme and falls back to the web page when no app handles that scheme.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the store page of the package shown in one row of the more-apps grid.
 */
public class AppIconClickListener implements android.view.View.OnClickListener {
    public AppIconClickListener(AppIconAdapter appIconAdapter, int position) {
        adapter = appIconAdapter;
        this.position = position;
    }

    public void onClick(android.view.View view) {
        // position must be a valid index into the adapter's packageNames list.
        String packageName = adapter.packageNames.get(position).toString();
        try {
            adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // Reached only when the market-scheme intent finds no activity to handle it.
            adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    final AppIconAdapter adapter;
    final int position;
}
