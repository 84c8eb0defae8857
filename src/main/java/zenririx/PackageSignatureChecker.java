package zenririx;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Whether a calling uid runs a package signed with the services app's certificate.
 */
public final class PackageSignatureChecker {
    public static PackageSignatureChecker instance;
    public final Context context;

    public PackageSignatureChecker(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PackageSignatureChecker getInstance(Context context) {
        if (instance == null) {
            SignatureChecker.ensureInitialized(context);
            instance = new PackageSignatureChecker(context);
        }
        return instance;
    }

    /** True when one of the uid's packages carries the services app's release certificate. */
    public final boolean isUidSigned(int uid) {
        PackageManager packageManager = context.getPackageManager();
        String[] packages = packageManager.getPackagesForUid(uid);
        if (packages == null) {
            return false;
        }
        for (String packageName : packages) {
            try {
                PackageInfo info = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                if (SignatureChecker.isSignatureValid(info, false)) {
                    return true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                // the package went away: it proves nothing
            }
        }
        return false;
    }
}
