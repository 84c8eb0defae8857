package app.ads;

import android.os.IBinder;
import android.os.Parcel;

/** Caller side of a custom template ad's click listener: code 1 the ad and the clicked asset's name. */
public final class CustomClickListenerProxy extends BinderProxy implements ISignalService {
    public CustomClickListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.IOnCustomClickListener");
    }

    @Override
    public final void sendSignal(RemoteServiceApi callback, String adUnitId) {
        Parcel p = obtainRequestParcel();
        ParcelUtil.writeStrongInterface(p, callback);
        p.writeString(adUnitId);
        transactVoid(1, p);
    }
}
