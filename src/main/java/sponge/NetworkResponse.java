package sponge;

import java.util.List;
import java.util.Map;

/** A request's answer as it came off the network: status, body and headers. */
public final class NetworkResponse {
    public final int statusCode;
    public final byte[] data;
    public final Map<String, List<String>> headers;

    public NetworkResponse(int statusCode, byte[] data, Map<String, List<String>> headers) {
        this.statusCode = statusCode;
        this.data = data;
        this.headers = headers;
    }
}
