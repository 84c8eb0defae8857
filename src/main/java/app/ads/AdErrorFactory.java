package app.ads;

import ads.client.AdErrorParcel;

/** Makes the ad client's error parcels, in the ad client's own domain. */
public final class AdErrorFactory {
    public static final String DOMAIN = "com.google.android.gms.ads";

    public static AdErrorParcel create(int code, String message, AdErrorParcel cause) {
        return new AdErrorParcel(code, message, DOMAIN, cause, null);
    }

    /**
     * An error with a code keeps its code and message (a wrapped request's parcel becomes the
     * cause); anything else is an internal error, code 0.
     */
    public static AdErrorParcel create(Throwable error, AdErrorParcel cause) {
        if (error instanceof WrappedRequest) {
            return create(((WrappedRequest) error).errorCode, error.getMessage(), ((WrappedRequest) error).request);
        }
        if (error instanceof ErrorWithCode) {
            return create(((ErrorWithCode) error).errorCode, error.getMessage(), cause);
        }
        return create(0, "Internal Error.", cause);
    }
}
