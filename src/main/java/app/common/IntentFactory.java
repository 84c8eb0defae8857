package app.common;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * Intents that let the user fix the services app: its settings page, where a disabled app is
 * enabled, and its store listing, where it is installed or updated.
 */
public final class IntentFactory {
    public static final String STORE_PACKAGE = "com.android.vending";

    public static Intent packageIntent(String packageName) {
        Uri uri = Uri.fromParts("package", packageName, null);
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(uri);
        return intent;
    }

    /**
     * The store listing of the package, opened in the store app; the tag tells the store where the
     * request came from.
     */
    public static Intent taggedPackageIntent(String packageName, String tag) {
        Uri.Builder uri = Uri.parse("market://details").buildUpon().appendQueryParameter("id", packageName);
        if (!TextUtils.isEmpty(tag)) {
            uri.appendQueryParameter("referrer", tag);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri.build());
        intent.setPackage(STORE_PACKAGE);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        return intent;
    }

    /**
     * The services app's store listing for a device without the store app: any app that shows
     * such links may open it.
     */
    public static Intent defaultIntent() {
        Uri uri = Uri.parse("market://details").buildUpon()
                .appendQueryParameter("id", "com.google.android.gms").build();
        return new Intent(Intent.ACTION_VIEW, uri);
    }
}
