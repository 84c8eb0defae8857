/*
 * Binder interface to a custom tabs service. Stub.asInterface turns an IBinder into either the
 * in-process implementation or a Proxy. For each call, the Proxy writes the interface token and
 * the arguments into a Parcel and sends them with transact under a per-method code. It then
 * rethrows any exception the service sent back and reads an int reply as a boolean.
 */
package customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface CustomTabsService extends IInterface {
    boolean mayLaunchUrl(CustomTabsCallback callback, Uri uri, Bundle bundle, List<Bundle> otherLikelyBundles) throws RemoteException;

    boolean warmup(long flags) throws RemoteException;

    boolean newSession(CustomTabsCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements CustomTabsService {
        /**
         * A null binder gives null, and a local object registered under the descriptor is returned
         * directly, with no IPC; any other binder is wrapped in a Proxy.
         */
        public static CustomTabsService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }

            IInterface iInterface = binder.queryLocalInterface("android.support.customtabs.ICustomTabsService");
            if (iInterface != null && (iInterface instanceof CustomTabsService)) {
                return (CustomTabsService) iInterface;
            }

            return new Proxy(binder);
        }

        public static class Proxy implements CustomTabsService {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public boolean mayLaunchUrl(CustomTabsCallback callback, Uri uri, Bundle bundle, List<Bundle> otherLikelyBundles) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The interface token must match the descriptor the service checks, or the
                    // service rejects the call.
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // A null callback is sent as a null binder.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Nullable parcelables are prefixed with a 1 or 0 presence flag, so the
                    // receiver knows whether data follows.
                    if (uri != null) {
                        data.writeInt(1);
                        uri.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Parcel.writeTypedList writes a null list as length -1.
                    data.writeTypedList(otherLikelyBundles);
                    // Code 4 picks this method on the remote side, and flags 0 makes the call
                    // block until the reply arrives.
                    remote.transact(4, data, reply, 0);
                    // readException rethrows any exception the service wrote back, before the
                    // result is read.
                    reply.readException();
                    // Any nonzero int in the reply means true.
                    return reply.readInt() != 0;
                } finally {
                    // Both parcels are recycled on every path, even when transact or readException
                    // throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean warmup(long flags) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeLong(flags);
                    // Code 2 picks warmup on the remote side; the flags travel as a long.
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean newSession(CustomTabsCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Code 3 picks newSession; a null callback is sent as a null binder.
                    remote.transact(3, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
