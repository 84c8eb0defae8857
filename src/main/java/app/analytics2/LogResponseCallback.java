/*
 * Adapts a ResultCallback to AppContext.logResult, forwarding the status code, error and response
 * bytes along with the stored appId. The query string and the map are not forwarded.
 */
package app.analytics2;

import java.util.Map;

public final class LogResponseCallback
        implements ResultCallback {
    public final AppContext appContext;
    public final String appId;

    public LogResponseCallback(AppContext context, String
            str) {
        this.appContext = context;
        this.appId = str;
    }

    @Override
    public final void onResult(final String query, int statusCode, final Throwable t, final byte[] response, final Map map) {
        appContext.logResult(statusCode, t, response, appId);
    }
}
