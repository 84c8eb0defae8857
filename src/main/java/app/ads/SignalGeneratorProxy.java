package app.ads;

import android.os.IBinder;
import android.os.Parcel;

public final class SignalGeneratorProxy extends BinderProxy implements RemoteBatchService {
    public SignalGeneratorProxy(IBinder impl) { super(impl, "com.google.android.gms.ads.internal.signals.ISignalGenerator"); }

    @Override
    public final void subscribe(ObjectWrapper context, ParcelableParams attribution, SignalCallback session) {
        Parcel p = obtainRequestParcel();
        ParcelUtil.writeStrongInterface(p, context);
        ParcelUtil.writeParcelable(p, attribution);
        ParcelUtil.writeStrongInterface(p, session);
        transactVoid(1, p);
    }
}
