package app.phenotype.flags;

import android.content.Context;
import android.content.pm.ProviderInfo;
import android.net.Uri;

/**
 * Flags are read only from content providers of the services app.
 */
public final class UriChecker {
    public static boolean isAllowed(Context context, Uri uri) {
        ProviderInfo provider = context.getPackageManager().resolveContentProvider(uri.getAuthority(), 0);
        return provider != null && "com.google.android.gms".equals(provider.packageName);
    }
}
