package app.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder side of {@link RequestInfo}. Code 1 is createAdapter: the class name in, the adapter's
 * binder out. The tree shows no code for createRtbAdapter, so it is reached in-process only.
 */
public abstract class RequestInfoStub extends BinderBase implements RequestInfo {

    public RequestInfoStub() {
        super("com.google.android.gms.ads.internal.client.IAdapterCreator");
    }

    /**
     * A null binder gives null, a binder of this process its own object, any other binder a proxy.
     */
    public static RequestInfo asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdapterCreator");
        if (local instanceof RequestInfo) {
            return (RequestInfo) local;
        }
        return new Proxy(binder);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        String adapterClassName = data.readString();
        ParcelUtil.enforceNoDataAvail(data);
        AdServiceInterface4 adapter = createAdapter(adapterClassName);
        reply.writeNoException();
        ParcelUtil.writeStrongInterface(reply, adapter);
        return true;
    }

    static final class Proxy extends BinderProxy implements RequestInfo {
        Proxy(IBinder binder) {
            super(binder, "com.google.android.gms.ads.internal.client.IAdapterCreator");
        }

        /**
         * An adapter of this process comes back as itself; one in another process is reached
         * through MediationAdapterProxy.
         */
        @Override
        public final AdServiceInterface4 createAdapter(String adapterClassName) throws RemoteException {
            Parcel data = obtainRequestParcel();
            data.writeString(adapterClassName);
            Parcel reply = transactAndRead(1, data);
            IBinder binder = reply.readStrongBinder();
            reply.recycle();
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapter");
            if (local instanceof AdServiceInterface4) {
                return (AdServiceInterface4) local;
            }
            return new MediationAdapterProxy(binder);
        }

        /** The tree shows no transaction code for it, so a remote adapter creator cannot be asked. */
        @Override
        public final MediationAdapterService createRtbAdapter(String adapterClassName) throws RemoteException {
            throw new RemoteException("IAdapterCreator.createRtbAdapter: transaction code not known");
        }
    }
}
