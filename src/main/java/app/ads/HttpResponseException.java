package app.ads;

import java.util.Map;

/**
 * Exception carrying an HTTP response code and the response headers.
 */
public final class HttpResponseException extends ExtractionException {
    public final Map headers;

    public HttpResponseException(int responseCode, Map headers, DataSpec meta,
                                 int errorCode) {
        // The message carries the response code.
        super("Response code: " + responseCode, meta, errorCode);
        this.headers = headers;
    }
}
