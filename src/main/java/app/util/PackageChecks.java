package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

/**
 * How this app and the system were installed and built.
 */
public final class PackageChecks {

    /** The app is part of the system image. */
    public static boolean isPreinstalled(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    /** The app was installed by the store app. */
    public static boolean isFromPlayStore(Context context) {
        return "com.android.vending".equals(context.getPackageManager().getInstallerPackageName(context.getPackageName()));
    }

    /** The system is a release ("user") build. */
    public static boolean isSafeBuild() {
        return "user".equals(Build.TYPE);
    }
}
