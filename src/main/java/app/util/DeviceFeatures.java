package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * What the package manager tells of the device and of the app's own package.
 */
public final class DeviceFeatures {
    private DeviceFeatures() {
    }

    /** Whether the device can make phone calls. */
    public static boolean hasTelephony(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    /** Whether the app's package carries the debuggable flag. */
    public static boolean hasPackageFlag(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
