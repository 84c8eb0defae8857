package app.analytics;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * The app and device an API request comes from, under the keys the API reads (the same keys the
 * legacy events carry, see OfflineEventsMigrator).
 */
public final class ClientInfo {
    public final String packageName;
    public final String appVersion;
    public final String abi = Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : null;
    public final String platform = "Android";
    public final String manufacturer = Build.MANUFACTURER;
    public final String brand = Build.BRAND;
    public final String model = Build.MODEL;
    public final String osVersion = Build.VERSION.RELEASE;
    public final String product = Build.PRODUCT;
    public final String device = Build.DEVICE;

    public ClientInfo(Context context) {
        packageName = context.getPackageName();
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = null;
        }
        appVersion = version;
    }
}
