/*
 * Holds a fetched response's url, status code, headers, body bytes and mime type. The map and
 * array references are stored as given, not copied.
 */
package app.ads;

import java.util.Map;

/**
 * Holds the parts of a network response.
 */
public final class NetworkResponse {

    public final Map headers;

    public final int responseCode;

    public final byte[] body;

    public final String mimeType;

    public final String url;

    public NetworkResponse(final String url, final int responseCode, final Map headers,
                    final byte[] body, final String mimeType) {
        this.url = url;
        this.responseCode = responseCode;
        this.headers = headers;
        this.body = body;
        this.mimeType = mimeType;
    }
}
