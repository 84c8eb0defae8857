package app.ads;

/**
 * Immutable holder of an error code, sub-code and message.
 */
public final class ErrorInfo2 {

    public final int code;
    public final int subCode;

    public final String message;

    // the domain argument is not kept
    public ErrorInfo2(int code, int subCode, String message, PlaceholderA2 marker) {
        this.code = code;
        this.subCode = subCode;
        this.message = message;
    }
}
