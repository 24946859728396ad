package unnamed;

import android.app.AppOpsManager;
import android.content.Context;

/**
 * API 23 and up: asks AppOpsManager which op a permission maps to, and notes the op for the
 * package without throwing.
 */
class MarshmallowPermissionHelper extends LegacyPermissionHelper {
    @Override
    String resolveOpName(String name) {
        return AppOpsManager.permissionToOp(name);
    }

    @Override
    int checkOpMode(Context context, String op, String packageName) {
        return context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName);
    }
}
