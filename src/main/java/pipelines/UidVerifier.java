package pipelines;

import android.content.Context;
import android.content.pm.PackageManager;

import app.util.UsableChecks;
import app.wrappers.PackageManagers;
import zenririx.SignatureChecker;

/**
 * Whether a calling uid is the services app's: the uid owns the services package, and that package
 * is signed with one of the services app's known certificates.
 */
public final class UidVerifier {
    public static boolean isGooglePlayServicesUid(Context context, int uid) {
        if (!UsableChecks.isUsablePackage(context, uid, "com.google.android.gms")) {
            return false;
        }
        try {
            SignatureChecker.ensureInitialized(context);
            return SignatureChecker.isSignatureValid(
                    PackageManagers.get(context).getPackageInfo("com.google.android.gms", PackageManager.GET_SIGNATURES), false);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
