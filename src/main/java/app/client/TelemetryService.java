/*
 * Declares the telemetry service's binder interface and its client-side Proxy. The Proxy writes
 * the batch as a parcelable into a request parcel and sends it under code 1, expecting no value
 * back.
 */
package app.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.ads.BinderProxy;
import app.ads.ParcelUtil;
import app.common.EventBatch;

/**
 * The services app's telemetry service: code 1 logs a batch of API call records.
 */
public interface TelemetryService extends IInterface {
    /**
     * The interface token used by the proxy's parcels and by the client's local lookup alike.
     */
    String DESCRIPTOR = "com.google.android.gms.common.internal.service.ITelemetryService";

    void log(EventBatch batch);

    final class Proxy extends BinderProxy implements TelemetryService {
        public Proxy(IBinder binder) {
            super(binder, DESCRIPTOR);
        }

        @Override
        public void log(EventBatch batch) {
            Parcel data = obtainRequestParcel();
            ParcelUtil.writeParcelable(data, batch);
            transactVoid(1, data);
        }
    }
}
