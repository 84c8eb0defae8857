/*
 * Client-side binder proxy that sends event-logging and version requests across processes under
 * the interface descriptor given to BinderProxy.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import app.ads.BinderProxy;
import app.ads.ParcelUtil;

public final class EventHandlerProxy extends BinderProxy implements LogEventService {
    public EventHandlerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
    }

    @Override // app.measurement.LogEventService
    public final void logEvent(String origin, String name, Bundle bundle, long timestamp) {
        // Write order origin, name, bundle, timestamp must match what the receiving side reads for
        // transaction code 1.
        Parcel parcel = obtainRequestParcel();
        parcel.writeString(origin);
        parcel.writeString(name);
        ParcelUtil.writeParcelable(parcel, bundle);
        parcel.writeLong(timestamp);
        transactVoid(1, parcel);
    }

    @Override // app.measurement.LogEventService
    public final int getVersion() {
        Parcel reply = transactAndRead(2, obtainRequestParcel());
        // The version int is read before the reply parcel is recycled; reading after recycle would
        // use a released parcel.
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }
}
