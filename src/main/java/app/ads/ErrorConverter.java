package app.ads;

import ads.client.AdErrorParcel;

import java.util.concurrent.ExecutionException;

/** Turns the failure of an ad load into the error parcel the app is told. */
public final class ErrorConverter {
    /** The conversion as a function, for a future's catching step. */
    public static final Function convert = error -> toErrorParcel((Throwable) error);

    private ErrorConverter() {
    }

    /**
     * An error with a code keeps it (a wrapped request's parcel becomes the cause), anything else
     * is an internal error; the cause of an ExecutionException is what failed.
     */
    public static AdErrorParcel toErrorParcel(Throwable error) {
        if (error instanceof ExecutionException && error.getCause() != null) {
            error = error.getCause();
        }
        return AdErrorFactory.create(error, null);
    }

    /** Like toErrorParcel, but a failure without a code goes to the mapper when there is one. */
    public static AdErrorParcel convert(Throwable error, ErrorMapper mapper) {
        if (error instanceof ExecutionException && error.getCause() != null) {
            error = error.getCause();
        }
        if (mapper != null && !(error instanceof ErrorWithCode)) {
            return mapper.map(error);
        }
        return toErrorParcel(error);
    }
}
