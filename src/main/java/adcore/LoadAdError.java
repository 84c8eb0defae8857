package adcore;

/**
 * The error of a failed ad load; beside the error it carries the response info of the load, or
 * null when the load got no response.
 */
public final class LoadAdError extends AdError {
    public final ResponseInfo responseInfo;

    public LoadAdError(int code, String message, String domain, AdError cause, ResponseInfo responseInfo) {
        super(code, message, domain, cause);
        this.responseInfo = responseInfo;
    }
}
