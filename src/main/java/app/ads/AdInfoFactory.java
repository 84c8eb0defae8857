package app.ads;

import android.os.IBinder;
import android.os.IInterface;

/** Turns a binder of a native ad's attribution info (IAttributionInfo) into its {@link AdInfo}. */
public final class AdInfoFactory {
    private AdInfoFactory() {
    }

    /** Null for a null binder, the local info of this process, or a proxy for another's. */
    public static AdInfo asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IAttributionInfo");
        return local instanceof AdInfo ? (AdInfo) local : new AttributionInfoProxy(binder);
    }
}
