package pipelines;

import android.content.Context;

import app.util.UsableChecks;

/**
 * Whether a calling uid is the services app's.
 */
public final class UidVerifier {
    public static boolean isGooglePlayServicesUid(Context context, int uid) {
        return UsableChecks.isUsablePackage(context, uid, "com.google.android.gms");
    }
}
