package app.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Form-factor checks of the device.
 */
public final class DeviceType {

    public static boolean isWearable(Context context) {
        return SdkVersions.isAtLeastKitKatWatch()
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WATCH);
    }

    /**
     * A watch without the store app cannot open store listings itself.
     */
    public static boolean isWearableWithoutPlayStore(Context context) {
        if (!isWearable(context)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }

    /**
     * Cars are excluded: resolution dialogs and notifications are not shown to a driver.
     */
    public static boolean isExcluded(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE);
    }
}
