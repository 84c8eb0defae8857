package app.ads;

/** An ad response that cannot be turned into an ad, with the load error code it fails with. */
public final class AdResponseException extends Exception {
    public final int errorCode;

    public AdResponseException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
