/*
 * Immutable holder for one HTTP response's status code, message, headers and body.
 */
package app.ads;

import java.util.Collections;
import java.util.List;

/**
 * Contains http response data.
 */
public final class HttpResponseData {

    public final int statusCode;
    public final String message;
    public final List headers;
    public final byte[] body;

    public HttpResponseData(int statusCode, String message, List headers, byte[] body) {
        this.statusCode = statusCode;
        this.message = message;
        // A null list becomes an empty list. Otherwise this holds a read-only view, so later
        // changes to the caller's list still show here.
        this.headers =
                headers == null ? Collections.emptyList() : Collections.unmodifiableList(headers);
        this.body = body;
    }
}
