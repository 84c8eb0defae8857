// Stand-in for the services app's advertising-id service: answers getId (transaction 1) with the id
// it makes once for the calling app (by uid) and isLimitAdTrackingEnabled (transaction 2) with the
// setting a test's own call may turn on (off by default).
package servicesapp;

import android.os.Binder;
import android.os.Parcel;

import app.ads.BinderBase;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class AdvertisingIdService extends BinderBase {
    public static final String DESCRIPTOR = "app.ads.AdIdClient.Service";

    /** The id made for each calling app, by its uid. */
    public final Map<Integer, String> ids = new HashMap<>();
    public boolean limitAdTracking;

    public AdvertisingIdService() {
        super(DESCRIPTOR);
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            String id = ids.computeIfAbsent(Binder.getCallingUid(), uid -> UUID.randomUUID().toString());
            reply.writeNoException();
            reply.writeString(id);
            return true;
        }
        if (code == 2) {
            reply.writeNoException();
            reply.writeInt(limitAdTracking ? 1 : 0);
            return true;
        }
        return false;
    }
}
