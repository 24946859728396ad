/*
 * Marks an activity's options menu stale so the framework rebuilds it.
 */
package unnamed;

class ActivityMenuUtil {
    static void refreshOptionsMenu(android.app.Activity activity) {
		activity.invalidateOptionsMenu();
	}
}
