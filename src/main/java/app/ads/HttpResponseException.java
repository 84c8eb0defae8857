package app.ads;

import java.util.Map;

/**
 * Exception carrying an HTTP response code and the response headers.
 */
public final class HttpResponseException extends AdException {
    public final Map headers;

    public HttpResponseException(int responseCode, Map headers, ResponseMeta meta,
                                 int errorCode) {
        // The message carries the response code, and 2000 is passed alongside the caller's error
        // code.
        super("Response code: " + responseCode, meta, 2000, errorCode);
        this.headers = headers;
    }
}
