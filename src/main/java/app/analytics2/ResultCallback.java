/*
 * Callback that receives one request's app id, status code, error, response bytes and headers.
 */
package app.analytics2;

import java.util.Map;

public interface ResultCallback {
    void onResult(String appId, int statusCode, Throwable throwable, byte[] responseData, Map headers);
}
