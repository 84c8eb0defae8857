package app.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.wrappers.PackageManagers;

/**
 * Reads the services-app version that the app declares in its manifest meta-data.
 */
public final class SystemClock2 {
    public static final String VERSION_KEY = "com.google.android.gms.version";

    /**
     * Returns 0 when the meta-data is missing.
     */
    public static int getManifestValue(Context context) {
        try {
            ApplicationInfo info = PackageManagers.get(context)
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            return metaData == null ? 0 : metaData.getInt(VERSION_KEY);
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
