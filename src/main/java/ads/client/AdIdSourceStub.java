package ads.client;

import android.os.IBinder;
import android.os.IInterface;

/** Turns a binder of a mute-this-ad reason (IMuteThisAdReason) into its {@link AdIdSource}. */
public final class AdIdSourceStub {
    private AdIdSourceStub() {
    }

    /** Null for a null binder, the local reason of this process, or a proxy for another's. */
    public static AdIdSource asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IMuteThisAdReason");
        return local instanceof AdIdSource ? (AdIdSource) local : new MuteThisAdReasonProxy(binder);
    }
}
