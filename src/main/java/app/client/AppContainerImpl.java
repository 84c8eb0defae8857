/*
 * Wraps the telemetry service client as a GoogleApi. The static API ties CLIENT_KEY to a builder
 * that makes a TelemetryServiceClient, ignoring the client settings and options. send then submits
 * a task call that, once the client is connected, logs the batch through the service proxy and
 * completes the returned task.
 */
package app.client;

import android.content.Context;
import android.os.Looper;

import app.api.Api;
import app.api.GoogleApi;
import app.api.internal.ConnectionCallbacks;
import app.api.internal.ConnectionResultListener;
import app.api.internal.TaskApiCall;
import app.common.AppContainer;
import app.common.ClientSettings;
import app.common.ContainerOptions;
import app.common.EventBatch;

import tasks.Task;

/**
 * Sends batches of API call records to the services app's telemetry service, as best-effort
 * writes.
 */
public final class AppContainerImpl extends GoogleApi<ContainerOptions> implements AppContainer {
    public static final Api.ClientKey<TelemetryServiceClient> CLIENT_KEY = new Api.ClientKey<>();
    public static final Api<ContainerOptions> API = new Api<>("ClientTelemetry.API",
            new Api.ClientBuilder<TelemetryServiceClient, ContainerOptions>() {
                @Override
                public TelemetryServiceClient buildClient(Context context, Looper looper, ClientSettings settings,
                        ContainerOptions options, ConnectionCallbacks callbacks, ConnectionResultListener listener) {
                    return new TelemetryServiceClient(context, looper, callbacks, listener);
                }
            }, CLIENT_KEY);

    public AppContainerImpl(Context context, ContainerOptions options) {
        super(context, API, options, Settings2.DEFAULT_SETTINGS);
    }

    @Override
    public Task<Void> send(EventBatch batch) {
        return submitSync(TaskApiCall.<TelemetryServiceClient, Void>builder()
                .setAutoResolve(false)
                .setExecutor((client, source) -> {
                    try {
                        client.getConnectedService().log(batch);
                        // Completes with null once log returns, since the call has no value to
                        // give back.
                        source.setResult(null);
                    } catch (android.os.RemoteException e) {
                        // A remote failure fails the returned task instead of being thrown out of
                        // the executor.
                        source.trySetException(e);
                    }
                })
                .build());
    }
}
