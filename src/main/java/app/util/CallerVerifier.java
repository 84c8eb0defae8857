package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import zenririx.SignatureChecker;

/**
 * Whether a calling uid is the services app itself: its package under that uid, signed with its
 * certificate.
 */
public final class CallerVerifier {
    public static final String SERVICES_PACKAGE = "com.google.android.gms";

    private CallerVerifier() {
    }

    public static boolean isGooglePlayUid(Context context, int uid) {
        if (!UsableChecks.isUsablePackage(context, uid, SERVICES_PACKAGE)) {
            return false;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(SERVICES_PACKAGE, PackageManager.GET_SIGNATURES);
            SignatureChecker.ensureInitialized(context);
            return SignatureChecker.isSignatureValid(info, false);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
