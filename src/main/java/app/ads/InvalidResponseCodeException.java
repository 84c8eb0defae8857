/*
 * Carries an HTTP status code and the response's header fields, with "Response code: N" as its
 * message and the data spec and type passed on to ExtractionException.
 */
package app.ads;

import java.util.List;
import java.util.Map;

/** An HTTP source got a response code outside 2xx. */
public final class InvalidResponseCodeException extends ExtractionException {
    public final int responseCode;
    public final Map<String, List<String>> headerFields;

    public InvalidResponseCodeException(int responseCode, Map<String, List<String>> headerFields, DataSpec dataSpec, int type) {
        super("Response code: " + responseCode, dataSpec, type);
        this.responseCode = responseCode;
        this.headerFields = headerFields;
    }
}
