package app.measurement;

import android.net.Uri;

/**
 * The content URI under which the services app's flag provider serves the flags of a package.
 */
public final class ConfigUris {
    public static final String AUTHORITY = "com.google.android.gms.phenotype";

    public static Uri getContentUri(String packageName) {
        return Uri.parse("content://" + AUTHORITY + "/" + Uri.encode(packageName));
    }
}
