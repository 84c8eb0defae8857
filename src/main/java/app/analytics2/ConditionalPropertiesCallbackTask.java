/*
 * Runs on a worker thread and asks the connected measurement service for the user properties of
 * one origin whose names start with a prefix. It converts them to bundles with AnalyticsUtils,
 * schedules an upload, and answers the list to the callback. The callback is always answered, with
 * an empty list when the service is missing or throws.
 */
package app.analytics2;

import app.measurement.ResultCallback;

import android.os.RemoteException;
import java.util.ArrayList;

/**
 * Fetches the app's conditional user properties from the service and answers them to the callback.
 */
public final class ConditionalPropertiesCallbackTask implements Runnable {
    public final MeasurementServiceClient client;
    public final String origin;
    public final String prefix;
    public final ConditionalUserProperty requestInfo;
    public final ResultCallback callback;

    public ConditionalPropertiesCallbackTask(MeasurementServiceClient client, String origin, String prefix, ConditionalUserProperty requestInfo, ResultCallback callback) {
        this.client = client;
        this.origin = origin;
        this.prefix = prefix;
        this.requestInfo = requestInfo;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Starting from an empty list, not null, means the failure paths answer the callback with
        // an empty list.
        ArrayList bundles = new ArrayList();
        try {
            MeasurementService2 service = MeasurementServiceClient.getService(client);
            if (service == null) {
                client.module.getLogger().getErrorLogger().log("Failed to get conditional properties; not connected to service", origin, prefix);
                return;
            }
            // The origin and prefix go to the service unchanged, and the result is converted to
            // bundles before the upload is scheduled.
            bundles = AnalyticsUtils.toConditionalPropertyBundles(service.getUserProperties(origin, prefix, requestInfo));
            MeasurementServiceClient.scheduleUploadFor(client);
        } catch (RemoteException e) {
            client.module.getLogger().getErrorLogger().log("Failed to get conditional properties; remote exception", origin, prefix, e);
        } finally {
            // This is in finally so the callback is answered once on every path, including the
            // early return.
            client.module.getHelper().returnBundleList(callback, bundles);
        }
    }
}
