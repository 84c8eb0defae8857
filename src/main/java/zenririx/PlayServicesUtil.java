/*
 * Static helpers that check whether Google Play services, and where needed the Play Store, are
 * installed, correctly signed, recent enough and enabled, and report the outcome as integer status
 * codes. checkGooglePlayServices runs these checks in order and returns on the first failure.
 * requireGooglePlayServices turns a nonzero code from AvailabilityHelper into
 * AvailabilityException or NotAvailableException. Process-wide state lives in static fields,
 * including the signature result that isValidSignature computes once and then caches. Other
 * helpers fetch the services package's resources, context, version code and install state, or the
 * caller's restricted-profile status.
 */
package zenririx;

import app.common.Preconditions;
import app.common.SystemClock2;
import app.util.PackageChecks;
import app.util.SdkVersions;
import app.util.TimeUtils;
import app.util.UsableChecks;
import app.wrappers.PackageManagers;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.UserManager;
import android.util.Log;

import com.google.android.gms.common.GooglePlayServicesIncorrectManifestValueException;
import com.google.android.gms.common.GooglePlayServicesMissingManifestValueException;
import com.google.android.gms.common.R;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class PlayServicesUtil {
    /**
     * When true, checkGooglePlayServices skips its manifest version check.
     */
    public static final AtomicBoolean sCanceledAvailabilityNotification = new AtomicBoolean(false);
    public static final AtomicBoolean sIsGooglePlayServicesAvailable = new AtomicBoolean(false);

    /**
     * Value that the manifest entry must equal in checkGooglePlayServices.
     */
    @Deprecated
    public static final int GOOGLE_PLAY_SERVICES_VERSION_CODE = 12451000;

    /**
     * Cached result of isValidSignature's package check; it holds a computed value only once
     * sHasCheckedGooglePlayServices is true.
     */
    public static boolean sValidSignature;

    /**
     * Set in a finally block after the first isValidSignature call, even when the package lookup
     * fails, so later calls reuse sValidSignature instead of repeating the lookup.
     */
    public static boolean sHasCheckedGooglePlayServices;

    /**
     * Returns 0 when every check passes, otherwise the first failing status. That is 9 for a
     * missing Play Store or a bad store or services signature, 1 for missing services, 2 for an
     * outdated version and 3 for a disabled package. A missing or mismatched manifest value throws
     * instead, unless the caller is the services package itself or
     * sCanceledAvailabilityNotification is set.
     */
    @Deprecated
    public static int checkGooglePlayServices(Context context, int minVersion) {
        boolean needsPlayStore;
        PackageManager packageManager;
        String packageName;
        PackageInfo storeInfo;
        PackageInfo gmsInfo;
        int normalizeVersion;
        ApplicationInfo applicationInfo;
        try {
            // This only probes whether the library's string resource exists; the lookup result is
            // discarded and a failure is just logged.
            context.getResources().getString(R.string.common_google_play_services_unknown_issue);
        } catch (Throwable e) {
            Log.e("GooglePlayServicesUtil", "The Google Play services resources were not found. Check your project configuration to ensure that the resources are included.");
        }
        // For other callers, the manifest value must equal GOOGLE_PLAY_SERVICES_VERSION_CODE, and
        // 0 is treated as an absent entry.
        if (!("com.google.android.gms".equals(context.getPackageName()) || sCanceledAvailabilityNotification.get())) {
            int manifestValue = SystemClock2.getManifestValue(context);
            if (manifestValue == 0) {
                throw new GooglePlayServicesMissingManifestValueException();
            } else if (manifestValue != GOOGLE_PLAY_SERVICES_VERSION_CODE) {
                throw new GooglePlayServicesIncorrectManifestValueException(manifestValue);
            }
        }
        // The Play Store is checked only when the app is neither preinstalled nor installed from
        // the Play Store.
        if (!PackageChecks.isPreinstalled(context) && !PackageChecks.isFromPlayStore(context)) {
            needsPlayStore = true;
        } else {
            needsPlayStore = false;
        }
        // A negative minVersion is rejected here, after the manifest checks have already run.
        Preconditions.checkArgument(minVersion >= 0);
        packageName = context.getPackageName();
        packageManager = context.getPackageManager();
        if (needsPlayStore) {
            try {
                // 8256: signatures, including uninstalled packages
                storeInfo = packageManager.getPackageInfo("com.android.vending", 8256);
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("GooglePlayServicesUtil", new StringBuilder(String.valueOf(packageName).length() + 50).append(packageName).append(" requires the Google Play Store, but it is missing.").toString());
                return 9;
            }
        } else {
            storeInfo = null;
        }
        try {
            // Flag 64 requests signatures, which the signature checks below read.
            gmsInfo = packageManager.getPackageInfo("com.google.android.gms", 64);
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("GooglePlayServicesUtil", new StringBuilder(String.valueOf(packageName).length() + 52).append(packageName).append(" requires Google Play services, but they are missing.").toString());
            normalizeVersion = 1;
            return normalizeVersion;
        }
        // Initialization precedes every isSignatureValid call in this class.
        SignatureChecker.ensureInitialized(context);
        boolean isSignatureValid = SignatureChecker.isSignatureValid(gmsInfo, true);
        if (isSignatureValid) {
            if (needsPlayStore) {
                Preconditions.checkNotNullRef(storeInfo);
                isSignatureValid = SignatureChecker.isSignatureValid(storeInfo, true);
                if (!isSignatureValid) {
                    Log.w("GooglePlayServicesUtil", new StringBuilder(String.valueOf(packageName).length() + 49).append(packageName).append(" requires Google Play Store, but its signature is invalid.").toString());
                }
            }
            // Even when both signatures are valid, the store's first signature must equal that of
            // the services package, otherwise the result is 9.
            if (isSignatureValid && needsPlayStore && storeInfo != null && !storeInfo.signatures[0].equals(gmsInfo.signatures[0])) {
                Log.w("GooglePlayServicesUtil", new StringBuilder(String.valueOf(packageName).length() + 79).append(packageName).append(" requires Google Play Store, but its signature doesn't match that of Google Play services.").toString());
                return 9;
            }
        } else {
            Log.w("GooglePlayServicesUtil", new StringBuilder(String.valueOf(packageName).length() + 41).append(packageName).append(" requires Google Play services, but their signature is invalid.").toString());
        }
        // Reached after either an invalid services signature or an invalid store signature; both
        // map to 9.
        if (!isSignatureValid) {
            return 9;
        }
        // Both version codes go through the same conversion before the comparison; a lower
        // converted services version yields 2.
        if (TimeUtils.millisToSeconds(gmsInfo.versionCode) < TimeUtils.millisToSeconds(minVersion)) {
            int foundVersion = gmsInfo.versionCode;
            Log.w("GooglePlayServicesUtil", new StringBuilder(86).append("Google Play services out of date for ").append(packageName).append(".  Requires ").append(minVersion).append(" but found ").append(foundVersion).toString());
            return 2;
        }
        // The package info may lack applicationInfo, so it is fetched separately; if that lookup
        // fails, the result is 1, the same as missing services.
        applicationInfo = gmsInfo.applicationInfo;
        if (applicationInfo == null) {
            try {
                applicationInfo = packageManager.getApplicationInfo("com.google.android.gms", 0);
            } catch (PackageManager.NameNotFoundException e) {
                Log.wtf("GooglePlayServicesUtil", new StringBuilder(String.valueOf(packageName).length() + 64).append(packageName).append(" requires Google Play services, but they're missing when getting application info.").toString(), e);
                normalizeVersion = 1;
                return normalizeVersion;
            }
        }
        // An installed, correctly signed, current but disabled services package yields 3.
        if (applicationInfo.enabled) {
            return 0;
        }
        return 3;
    }

    /**
     * Returns null instead of throwing when the services package is not installed.
     */
    public static Resources getGmsResources(Context context) {
        try {
            return context.getPackageManager().getResourcesForApplication("com.google.android.gms");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    @Deprecated
    public static String getErrorString(int errorCode) {
        return ConnectionStatus.describeError(errorCode);
    }

    /**
     * Does nothing when AvailabilityHelper reports 0. For any other code it asks for a resolution
     * intent. If one exists, it throws AvailabilityException with the code and intent; otherwise
     * it throws NotAvailableException with just the code.
     */
    @Deprecated
    public static void requireGooglePlayServices(Context context, int minVersion) throws AvailabilityException, NotAvailableException {
        int servicesErrorCode = AvailabilityHelper.getInstance().getServicesErrorCode(context, minVersion);
        if (servicesErrorCode != 0) {
            Intent createErrorResolutionIntent = AvailabilityHelper.getInstance().createErrorResolutionIntent(context, servicesErrorCode, "");
            Log.e("GooglePlayServicesUtil", new StringBuilder(50).append("GooglePlayServices not available due to error ").append(servicesErrorCode).toString());
            if (createErrorResolutionIntent == null) {
                throw new NotAvailableException(servicesErrorCode);
            }
            throw new AvailabilityException(servicesErrorCode, "Google Play Services not available", createErrorResolutionIntent);
        }
    }

    @Deprecated
    public static int getGmsVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo("com.google.android.gms", 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("GooglePlayServicesUtil", "Google Play services is missing.");
            return 0;
        }
    }

    @Deprecated
    public static boolean isPlayServicesEnabled(Context context, int errorCode) {
        if (errorCode == 18) {
            return true;
        }
        if (errorCode != 1) {
            return false;
        }
        return isPackageInstalled(context, "com.google.android.gms");
    }

    @Deprecated
    public static boolean isUserRecoverable(int errorCode) {
        return errorCode == 1 ? true : errorCode == 2 ? true : errorCode == 3 ? true : errorCode == 9;
    }

    @Deprecated
    @TargetApi(19)
    public static boolean isUsable(Context context, int id, String packageName) {
        return UsableChecks.isUsablePackage(context, id, packageName);
    }

    /**
     * The result also depends on the build type: on any build where isSafeBuild is false it
     * returns true whatever the signature check found.
     */
    public static boolean isValidSignature(Context context) {
        if (!sHasCheckedGooglePlayServices) {
            try {
                PackageInfo info = PackageManagers.get(context).getPackageInfo("com.google.android.gms", 64);
                SignatureChecker.ensureInitialized(context);
                if (info != null) {
                    // valid only for the non-release signature check
                    boolean valid = !SignatureChecker.isSignatureValid(info, false) && SignatureChecker.isSignatureValid(info, true);
                    sValidSignature = valid;
                } else {
                    sValidSignature = false;
                }
            } catch (PackageManager.NameNotFoundException e) {
                // On a lookup failure sValidSignature is left unchanged, and the finally block
                // still marks the check as done.
                Log.w("GooglePlayServicesUtil", "Cannot find Google Play services package name.", e);
            } finally {
                sHasCheckedGooglePlayServices = true;
            }
        }
        return sValidSignature || !PackageChecks.isSafeBuild();
    }

    /**
     * On API 21 and later, any install session for the package counts as installed, and an
     * unreadable session list returns false without consulting the package manager. Otherwise the
     * package must exist and be enabled. For packages other than services, the caller must also
     * not be in a restricted profile.
     */
    @TargetApi(21)
    public static boolean isPackageInstalled(Context context, String packageName) {
        boolean isGmsPackage = packageName.equals("com.google.android.gms");
        if (SdkVersions.isAtLeastL()) {
            List<PackageInstaller.SessionInfo> allSessions;
            try {
                allSessions = context.getPackageManager().getPackageInstaller().getAllSessions();
            } catch (Exception e) {
                return false;
            }
            // A pending install session counts as installed
            for (PackageInstaller.SessionInfo sessionInfo : allSessions) {
                if (packageName.equals(sessionInfo.getAppPackageName())) {
                    return true;
                }
            }
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            // Flag 8192 includes uninstalled packages, so a package whose data was kept can still
            // be found and its enabled flag read.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 8192);
            if (isGmsPackage) {
                return applicationInfo.enabled;
            }
            if (applicationInfo.enabled && !isRestrictedProfile(context)) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // not installed
        }
        return false;
    }

    /**
     * Below API 18 this always returns false. Otherwise it reads this app's own restrictions and
     * returns true only when restricted_profile is exactly the string "true"; a null bundle gives
     * false.
     */
    @TargetApi(18)
    public static boolean isRestrictedProfile(Context context) {
        if (!SdkVersions.isAtLeastJellyBeanMr2()) {
            return false;
        }
        // "user" is the UserManager service name, which matches the cast below.
        Object systemService = context.getSystemService("user");
        Preconditions.checkNotNullRef(systemService);
        Bundle applicationRestrictions = ((UserManager) systemService).getApplicationRestrictions(context.getPackageName());
        if (applicationRestrictions == null || !"true".equals(applicationRestrictions.getString("restricted_profile"))) {
            return false;
        }
        return true;
    }

    /**
     * Flags 3 combine CONTEXT_INCLUDE_CODE (1) and CONTEXT_IGNORE_SECURITY (2), so the context can
     * load the services package's code. Returns null if the package is absent.
     */
    public static Context createGmsContext(Context context) {
        try {
            return context.createPackageContext("com.google.android.gms", 3);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
