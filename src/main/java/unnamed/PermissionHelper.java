package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

/**
 * The helper is chosen once, at class load, by API level, and every call goes to that instance.
 */
public final class PermissionHelper {

    private static LegacyPermissionHelper helper;

    static {
        // Marshmallow (API 23) and up get MarshmallowPermissionHelper; older versions get
        // LegacyPermissionHelper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            helper = new MarshmallowPermissionHelper();
        } else {
            helper = new LegacyPermissionHelper();
        }
    }

    /**
     * Asks for the permissions at run time where the platform has that (API 23 and up); below it
     * they were granted at install. The answer comes to the activity's onRequestPermissionsResult.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(permissions, requestCode);
        }
    }

    public static String resolveOpName(String name) {
        return helper.resolveOpName(name);
    }

    public static int checkOpMode(Context context, String op, String packageName) {
        return helper.checkOpMode(context, op, packageName);
    }

}
