/*
 * Tells whether a package name belongs to a uid, as the app-ops service checks it.
 */
package app.util;

import android.app.AppOpsManager;
import android.content.Context;

/**
 * Whether a package belongs to a uid.
 */
public final class UsableChecks {

    public static boolean isUsablePackage(Context context, int uid, String packageName) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        try {
            // checkPackage throws SecurityException when the package is not the uid's, and that
            // becomes false.
            appOps.checkPackage(uid, packageName);
            return true;
        } catch (SecurityException e) {
            return false;
        }
    }
}
