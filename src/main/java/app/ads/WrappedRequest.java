/*
 * Error carrying a numeric code and an AdErrorParcel whose message becomes the error message; a
 * null parcel throws NullPointerException.
 */
package app.ads;

import ads.client.AdErrorParcel;

public final class WrappedRequest extends ErrorWithCode {
    public final AdErrorParcel request;

    public WrappedRequest(int i, AdErrorParcel adErrorParcel) {
        super(i, adErrorParcel.message);
        this.request = adErrorParcel;
    }

    public final AdErrorParcel getRequest() {
        return this.request;
    }
}
