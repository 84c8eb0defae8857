/*
 * Reports a manifest services-app version that differs from the client's version code, keeping the
 * found value in actualVersion and putting both values in the message.
 */
package com.google.android.gms.common;

import zenririx.PlayServicesUtil;

/**
 * Thrown when the app's manifest declares another services-app version than the client's.
 */
public final class GooglePlayServicesIncorrectManifestValueException extends IllegalStateException {
    public final int actualVersion;

    public GooglePlayServicesIncorrectManifestValueException(int actualVersion) {
        super("The services-app version meta-data in the app's AndroidManifest.xml does not have the"
                + " right value. Expected " + PlayServicesUtil.GOOGLE_PLAY_SERVICES_VERSION_CODE
                + " but found " + actualVersion + ".");
        this.actualVersion = actualVersion;
    }
}
