/*
 * Adapts a GoogleApi to the connectionless client surface. The looper and the enqueue and execute
 * calls are forwarded to the wrapped instance. Any other inherited method stays with
 * ConnectionlessUnsupportedException and its unsupported-method message.
 */
package app.api.internal;

import android.os.Looper;

import app.api.Api;
import app.api.GoogleApi;
import app.api.HasStatus;
import com.google.android.gms.common.api.internal.BaseImplementation;

/**
 * Class that delegates to GoogleApi but is used for connectionless ApiManager usage.
 *
 */
public final class ConnectionlessCall<O extends Api.ApiOptions> extends ConnectionlessUnsupportedException {

    public final GoogleApi<O> apiInstance;

    /**
     * @param apiInstance The {@code GoogleApi} that calls are delegated to.
     */
    public ConnectionlessCall(GoogleApi<O> apiInstance) {
        // The message goes to the parent class and serves the methods not overridden here.
        super("Method is not supported by connectionless client. APIs supporting connectionless" +
                " client must not call this method.");
        this.apiInstance = apiInstance;
    }

    @Override
    public final Looper getLooper() {
        return apiInstance.getLooper();
    }

    @Override
    public final <A extends Api.ClientMarker, R extends HasStatus,
            T extends BaseImplementation.ApiMethodImpl<R, A>> T enqueue(T arg) {
        // enqueue maps to doRead and execute maps to doWrite on the wrapped api.
        return apiInstance.doRead(arg);
    }

    @Override
    public final <A extends Api.ClientMarker, T extends
            BaseImplementation.ApiMethodImpl<? extends HasStatus, A>> T execute(T arg) {
        return apiInstance.doWrite(arg);
    }
}
