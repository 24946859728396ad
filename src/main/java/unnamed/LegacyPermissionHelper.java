package unnamed;

import android.app.AppOpsManager;
import android.content.Context;

/**
 * Below API 23 there are no app ops to ask about: no permission names an op, and every op reads
 * as ignored.
 */
class LegacyPermissionHelper {
    String resolveOpName(String name) {
        return null;
    }

    int checkOpMode(Context context, String op, String packageName) {
        return AppOpsManager.MODE_IGNORED;
    }
}
