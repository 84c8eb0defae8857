package zenririx;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * Checks a package's signing certificate against the known certificates of the services app.
 */
public final class SignatureChecker {
    public static Context appContext;

    public static synchronized void ensureInitialized(Context context) {
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext();
        }
    }

    /**
     * The package needs its signatures (PackageManager flag 64). With allowTestKeys false only
     * Certificates.PRIMARY counts; with true every entry of CertificateList does.
     */
    public static boolean isSignatureValid(PackageInfo info, boolean allowTestKeys) {
        if (info == null || info.signatures == null || info.signatures.length == 0) {
            return false;
        }
        byte[] bytes = info.signatures[0].toByteArray();
        // A signature without bytes is no certificate at all.
        if (bytes.length == 0) {
            return false;
        }
        CertificateBytes certificate = new CertificateBytes(bytes);
        AppContainer[] known = allowTestKeys
                ? CertificateList.certificateList
                : new AppContainer[] {Certificates.PRIMARY};
        for (AppContainer container : known) {
            if (container.equals(certificate)) {
                return true;
            }
        }
        return false;
    }
}
