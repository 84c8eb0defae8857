/*
 * Collects an ad size, a context, extras and an ad request through chained setters, then passes
 * itself to a SessionContext in build(). Each setter changes this same mutable instance and
 * returns it, and the static getters read the fields back.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;

public final class AdRequestBuilder3 {
    public AdSize adSize;
    public Context context;
    public Bundle extras;
    public MediaConfig adRequest;

    public static MediaConfig getAdRequest(AdRequestBuilder3 builder) {
        return builder.adRequest;
    }

    public static AdSize getAdSize(AdRequestBuilder3 builder) {
        return builder.adSize;
    }

    public static Context getContext(AdRequestBuilder3 builder) {
        return builder.context;
    }

    public static Bundle getExtras(AdRequestBuilder3 builder) {
        return builder.extras;
    }

    public final AdRequestBuilder3 setExtras(Bundle extras) {
        this.extras = extras;
        return this;
    }

    public final SessionContext build() {
        // SessionContext receives this builder itself rather than a copy of its fields, so later
        // setter calls change the object it was given.
        return new SessionContext(this, null);
    }

    public final AdRequestBuilder3 setContext(Context context) {
        this.context = context;
        return this;
    }

    public final AdRequestBuilder3 setAdRequest(MediaConfig mediaConfig) {
        this.adRequest = mediaConfig;
        return this;
    }

    public final AdRequestBuilder3 setAdSize(AdSize adSize) {
        this.adSize = adSize;
        return this;
    }
}
