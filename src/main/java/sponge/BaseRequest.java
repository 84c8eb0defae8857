package sponge;

import java.util.Collections;
import java.util.Map;

/**
 * A request the {@link RequestQueue} sends: its method (0 GET, 1 POST, 2 PUT, 3 DELETE), URL, headers
 * and body. A subclass parses the network's answer and is given the result; an error goes to the
 * error listener.
 */
public abstract class BaseRequest {
    public final int method;
    public final String url;
    public final ErrorListener errorListener;

    public BaseRequest(int method, String url, ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
    }

    public Map getHeaders() throws RequestException {
        return Collections.emptyMap();
    }

    public byte[] getBody() throws RequestException {
        return null;
    }

    public abstract Response parseNetworkResponse(NetworkResponse response);

    public abstract void deliverResponse(Object result);

    public void deliverError(ErrorInfo error) {
        if (errorListener != null) {
            errorListener.onError(error);
        }
    }
}
