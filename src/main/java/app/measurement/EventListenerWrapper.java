package app.measurement;

import android.os.Bundle;
import android.os.Parcel;

import app.ads.BinderBase;
import app.ads.ParcelUtil;
import app.analytics2.EventSink;

/**
 * The app's event listener as a binder for the measurement module: each event the module logs
 * reaches the listener; {@link EventHandlerProxy} is the module's side of it.
 */
public final class EventListenerWrapper extends BinderBase implements LogEventService {
    public final EventSink listener;

    public EventListenerWrapper(EventSink listener) {
        super("com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
        this.listener = listener;
    }

    @Override
    public void logEvent(String origin, String name, Bundle params, long timestamp) {
        listener.onEvent(origin, name, params, timestamp);
    }

    /** Identifies the listener, so the module can tell registrations apart. */
    @Override
    public int getVersion() {
        return System.identityHashCode(listener);
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            String origin = data.readString();
            String name = data.readString();
            Bundle params = ParcelUtil.readParcelable(data, Bundle.CREATOR);
            long timestamp = data.readLong();
            ParcelUtil.enforceNoDataAvail(data);
            logEvent(origin, name, params, timestamp);
            reply.writeNoException();
            return true;
        }
        if (code == 2) {
            int version = getVersion();
            reply.writeNoException();
            reply.writeInt(version);
            return true;
        }
        return false;
    }
}
