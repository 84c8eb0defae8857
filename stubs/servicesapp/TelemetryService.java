// Stand-in for the services app's telemetry service: keeps each batch of API call records that a
// client logs (transaction 1), for a test to read.
package servicesapp;

import android.os.Parcel;

import app.ads.BinderBase;
import app.ads.ParcelUtil;
import app.common.EventBatch;

import java.util.ArrayList;
import java.util.List;

public final class TelemetryService extends BinderBase {
    public final List<EventBatch> batches = new ArrayList<>();

    public TelemetryService() {
        super(app.client.TelemetryService.DESCRIPTOR);
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        batches.add(ParcelUtil.readParcelable(data, EventBatch.CREATOR));
        reply.writeNoException();
        return true;
    }
}
