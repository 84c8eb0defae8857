/*
 * Adapts ResultCallback to AppContext by forwarding each call to handleUploadResult.
 */
package app.analytics2;

import java.util.Map;

public final class ResultCallbackAdapter implements ResultCallback {
    public final AppContext delegate;

    public ResultCallbackAdapter(AppContext delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onResult(String appId, int statusCode, Throwable throwable, byte[] responseData, Map headers) {
        // Arguments pass through without checks or conversion.
        this.delegate.handleUploadResult(appId, statusCode, throwable, responseData, headers);
    }
}
