/*
 * The client side of a binder interface. queryService writes a wrapper, a request info and a
 * client version into transaction 1, then turns the binder in the reply into a signal generator.
 */
package app.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/** Caller side of the signal generator creator: code 1 hands out a new signal generator. */
public final class SignalGeneratorCreatorProxy extends BinderProxy implements ServiceInterface {
    public SignalGeneratorCreatorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.signals.ISignalGeneratorCreator");
    }

    @Override
    public final RemoteBatchService queryService(ObjectWrapper wrapper, RequestInfo requestInfo, int clientVersion) {
        Parcel p = obtainRequestParcel();
        ParcelUtil.writeStrongInterface(p, wrapper);
        ParcelUtil.writeStrongInterface(p, requestInfo);
        p.writeInt(clientVersion);
        // Transaction code 1 is the only call this proxy makes; the arguments must be written in
        // the order the receiver reads them.
        Parcel reply = transactAndRead(1, p);
        IBinder binder = reply.readStrongBinder();
        // The binder is read before the reply parcel is recycled, because a recycled parcel must
        // not be read.
        reply.recycle();
        // A null binder in the reply comes back as a null service.
        if (binder == null) {
            return null;
        }
        // A binder in the same process gives its local object, which is used directly; otherwise a
        // new SignalGeneratorProxy wraps the binder.
        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.signals.ISignalGenerator");
        return local instanceof RemoteBatchService ? (RemoteBatchService) local : new SignalGeneratorProxy(binder);
    }
}
