package adutil;

import android.content.Context;

/** What the monitoring pings tell about the app itself. */
public final class AppCardHelper {
    /** The package that installed the app, or "" when it was not installed by a store. */
    public static String getAppStatus(Context context) {
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installer == null ? "" : installer;
    }
}
