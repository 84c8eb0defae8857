package app.packages;

import android.content.Context;

import app.util.SdkVersions;

/**
 * Whether the app runs in the restricted instant-app mode, where it may not post resolutions.
 */
public final class AppMode {

    public static boolean isRestricted(Context context) {
        return SdkVersions.isAtLeastO() && context.getPackageManager().isInstantApp();
    }
}
