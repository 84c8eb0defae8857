package zenririx;

import app.common.IntentFactory;
import app.internal.PendingIntents;
import app.wrappers.PackageManagers;
import app.util.DeviceType;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * 可用性助手
 *
 */
public class AvailabilityHelper {

    /**
     * Copied from PlayServicesUtil.GOOGLE_PLAY_SERVICES_VERSION_CODE. It is the default version for
     * checkGooglePlayServices and the first part of the tag built in createErrorResolutionIntent.
     */
    public static final int clientVersion = PlayServicesUtil.GOOGLE_PLAY_SERVICES_VERSION_CODE;

    public static final AvailabilityHelper INSTANCE = new AvailabilityHelper();

    public static AvailabilityHelper getInstance() {
        return INSTANCE;
    }



    /**
     * Wraps the resolution intent for the given error code in a {@link android.app.PendingIntent}.
     *
     * @param context  context
     * @param errorCode The error code from
     *                 {@link #checkGooglePlayServices(android.content.Context)}.
     * @param requestCode request code of the returned {@link android.app.PendingIntent}.
     * @param packageName tag that is put into the resolution intent.
     * @return the {@link android.app.PendingIntent}, or null if the error has no resolution intent
     */
    public PendingIntent getErrorPendingIntent(Context context, int errorCode,
            int requestCode, String packageName) {
        Intent intent = createErrorResolutionIntent(context, errorCode, packageName);
        if (intent == null) {
            // Can't construct a PendingIntent without an Intent
            return null;
        }
        // With FLAG_UPDATE_CURRENT, a PendingIntent that already exists with the same request code
        // and an equal intent is reused, and its extras are replaced.
        int flags = PendingIntents.EXTRA_FLAGS | PendingIntent.FLAG_UPDATE_CURRENT;
        return PendingIntent.getActivity(context, requestCode, intent, flags);
    }

    /**
     * @see #checkGooglePlayServices(android.content.Context)
     *
     * @param packageName : The name of the package being checked
     */
    public boolean isPackageEnabled(Context context, String packageName) {
        return PlayServicesUtil.isPackageInstalled(context, packageName);
    }

    public boolean isUserResolvableError(int errorCode) {
        return PlayServicesUtil.isUserRecoverable(errorCode);
    }

    public int getServicesErrorCode(Context context, int clientVersionCode) {
        int errorCode = PlayServicesUtil.checkGooglePlayServices(context, clientVersionCode);
        // When isPlayServicesEnabled accepts the result, any code becomes 18. ApiAvailability
        // turns 18 into a delayed recheck instead of a notification.
        if (PlayServicesUtil.isPlayServicesEnabled(context, errorCode)) {
            return 18;
        }
        return errorCode;
    }

    public int getApkVersion(Context context) {
        return PlayServicesUtil.getGmsVersionCode(context);
    }

    public int checkGooglePlayServices(Context context) {
        return getServicesErrorCode(context, clientVersion);
    }

    public PendingIntent getErrorResolutionPendingIntent(Context context, int errorCode,
            int requestCode) {
        return getErrorPendingIntent(context, errorCode, requestCode, null);
    }

    public String getErrorString(int errorCode) {
        return PlayServicesUtil.getErrorString(errorCode);
    }

    /**
     * Only codes 1, 2 and 3 get an intent, and every other code returns null. Code 3 opens the
     * package without a tag. Codes 1 and 2 get a tag, except on wearables without a Play Store.
     */
    public Intent createErrorResolutionIntent(Context context, int errorCode, String packageName) {
        switch (errorCode) {
            case 3:
                return IntentFactory.packageIntent(
                        "com.google.android.gms");
            default:
                if (errorCode != 1
                        && errorCode != 2) {
                    return null;
                }
                if (context != null && DeviceType.isWearableWithoutPlayStore(context)) {
                    return IntentFactory.defaultIntent();
                }
                // The tag is "gcore_<clientVersion>-<packageName>-<caller package>-<caller
                // versionCode>". Missing parts stay empty, but every dash is kept. With
                // packageName "d", package com.example.app and versionCode 7, the tag is
                // "gcore_<clientVersion>-d-com.example.app-7".
                StringBuilder uri = new StringBuilder();
                uri.append("gcore_");
                uri.append(clientVersion);
                uri.append("-");
                if (!TextUtils.isEmpty(packageName)) {
                    uri.append(packageName);
                }
                uri.append("-");
                if (context != null) {
                    uri.append(context.getPackageName());
                }
                uri.append("-");
                if (context != null) {
                    // If the package lookup fails, the version part is left empty and the tag ends
                    // with "-".
                    try {
                        uri.append(
                                PackageManagers.get(context)
                                        .getPackageInfo(context.getPackageName(), 0)
                                        .versionCode);
                    } catch (PackageManager.NameNotFoundException ignored) {
                    }
                }
                return IntentFactory.taggedPackageIntent("com.google.android.gms",
                        uri.toString());

        }
    }
}
