/*
 * Queries the bound measurement service for the user attributes that match origin and prefix,
 * copies each one into a Bundle by name, and hands the Bundle to the callback through the helper.
 * The finally block sends the bundle on every path, including a thrown RuntimeException. It is
 * empty when no service is bound or when getEvents throws a RemoteException.
 */
package app.analytics2;

import app.measurement.ResultCallback;

import android.os.RemoteException;
import android.os.Bundle;
import java.util.List;

/**
 * Fetches the app's user properties from the service and answers them to the callback as a bundle.
 */
public final class UserPropertiesCallbackTask implements Runnable {
    public final MeasurementServiceClient client;
    public final String origin;
    public final String prefix;
    public final ConditionalUserProperty requestInfo;
    public final boolean includeInternal;
    public final ResultCallback callback;

    public UserPropertiesCallbackTask(MeasurementServiceClient client, String origin, String prefix, ConditionalUserProperty requestInfo, boolean includeInternal, ResultCallback callback) {
        this.client = client;
        this.origin = origin;
        this.prefix = prefix;
        this.requestInfo = requestInfo;
        this.includeInternal = includeInternal;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Bundle properties = new Bundle();
        try {
            MeasurementService2 service = MeasurementServiceClient.getService(client);
            if (service == null) {
                client.module.getLogger().getErrorLogger().log("Failed to get user properties; not connected to service", origin, prefix);
                // Returning here still runs the finally block, so the callback receives the empty
                // bundle.
                return;
            }
            List list = service.getEvents(origin, prefix, includeInternal, requestInfo);
            if (list != null) {
                for (Object item : list) {
                    UserAttributeParcel attribute = (UserAttributeParcel) item;
                    Object value = attribute.getValue();
                    // Only String, Long and Double values are copied; any other type, or null, is
                    // left out. A repeated name overwrites the earlier entry in the bundle.
                    if (value instanceof String) {
                        properties.putString(attribute.name, (String) value);
                    } else if (value instanceof Long) {
                        properties.putLong(attribute.name, (Long) value);
                    } else if (value instanceof Double) {
                        properties.putDouble(attribute.name, (Double) value);
                    }
                }
            }
            MeasurementServiceClient.scheduleUploadFor(client);
        } catch (RemoteException e) {
            client.module.getLogger().getErrorLogger().log("Failed to get user properties; remote exception", origin, e);
        } finally {
            client.module.getHelper().returnBundle(callback, properties);
        }
    }
}
