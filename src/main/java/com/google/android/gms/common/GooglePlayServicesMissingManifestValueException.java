package com.google.android.gms.common;

/**
 * Thrown when the app's manifest lacks the services-app version meta-data.
 */
public final class GooglePlayServicesMissingManifestValueException extends IllegalStateException {
    public GooglePlayServicesMissingManifestValueException() {
        super("The app's AndroidManifest.xml has no services-app version meta-data. Declare it"
                + " inside <application> with the client version this app is built against.");
    }
}
