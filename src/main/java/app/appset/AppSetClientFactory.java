/*
 * Builds the connection client for the API declared in AppSetClient, which registers this class as
 * FACTORY.
 */
package app.appset;

import android.content.Context;
import android.os.Looper;
import app.api.Api;
import app.api.internal.ConnectionCallbacks;
import app.api.internal.ConnectionResultListener;
import app.common.ClientSettings;

public final class AppSetClientFactory extends Api.ClientBuilder {

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings,
                                        Object obj, ConnectionCallbacks connectionCallbacks,
                                        ConnectionResultListener connectionResultListener) {
        Api.ApiOptions.NoOptions noOptions = (Api.ApiOptions.NoOptions) obj;
        // Each call creates a fresh AppSetServiceClient bound to the caller's looper, client
        // settings and connection listeners.
        return new AppSetServiceClient(context, looper, clientSettings, connectionCallbacks,
                connectionResultListener);
    }
}
