/*
 * Wraps a PackageRequest together with a format number and exposes read-only getters. Each getter
 * reads the wrapped request when it is called, so it reflects that object's current fields.
 */
package app.ads;

import android.content.pm.PackageInfo;

import java.util.List;

/** Request data read from a {@link PackageRequest}. */
public final class AdRequestInfo {
    public final PackageRequest adResponse;
    public final int adType;

    public AdRequestInfo(PackageRequest adResponse, int format) {
        this.adResponse = adResponse;
        adType = format;
    }

    public final String getPublisherId() {
        return adResponse.extras.getString("");
    }

    /**
     * Returns the format number given to the constructor, not a value read from the request.
     */
    public final int getVersion() {
        return adType;
    }

    public final boolean isGbid() {
        return adResponse.extras.getBoolean("is_gbid");
    }

    public final String getAdUnit() {
        return adResponse.packageName;
    }

    public final List getDetails() {
        return adResponse.packageList;
    }

    public final String getToken() {
        return adResponse.signature;
    }

    public final PackageInfo getPackageInfo() {
        return adResponse.packageInfo;
    }
}
