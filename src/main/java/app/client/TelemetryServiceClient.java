/*
 * Connects to the telemetry service and turns its binder into a TelemetryService for
 * AppContainerImpl's calls. Connection callbacks go straight to ApiServiceClient; the two
 * overrides name the interface and the action to bind.
 */
package app.client;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.api.internal.ConnectionResultListener;
import app.common.ApiServiceClient;

/**
 * The API client of the telemetry service; it needs no sign-in.
 */
public final class TelemetryServiceClient extends ApiServiceClient<TelemetryService> {

    public TelemetryServiceClient(Context context, Looper looper, app.api.internal.ConnectionCallbacks connectionCallbacks,
            ConnectionResultListener connectionFailedListener) {
        super(context, looper, connectionCallbacks, connectionFailedListener);
    }

    @Override
    public TelemetryService asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // A binder in this same process returns its own object, so calls skip parceling; otherwise
        // a Proxy sends each call across the binder.
        IInterface local = binder.queryLocalInterface(TelemetryService.DESCRIPTOR);
        return local instanceof TelemetryService ? (TelemetryService) local : new TelemetryService.Proxy(binder);
    }

    @Override
    public String getServiceClassName() {
        return TelemetryService.DESCRIPTOR;
    }

    @Override
    public String getServiceDescriptor() {
        return "com.google.android.gms.common.telemetry.service.START";
    }
}
