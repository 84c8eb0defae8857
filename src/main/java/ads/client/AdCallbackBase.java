/*
 * Carries one ad result across a binder. A caller in another process uses Proxy, which writes the
 * result parcel and sends transaction 1. The receiving side unpacks that transaction and passes
 * the result to onAdResult. asInterface picks whichever of the two fits the binder.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.ads.BinderBase;
import app.ads.BinderProxy;

/**
 * The receiving side of an {@link AdCallbackHolder}: its one call (code 1) carries the result.
 */
public abstract class AdCallbackBase extends BinderBase implements AdCallbackHolder {
    public static final String DESCRIPTOR = "ads.client.AdCallbackHolder";

    public AdCallbackBase() {
        super(DESCRIPTOR);
    }

    /** Null for a null binder, the local holder of this process, or a proxy for another's. */
    public static AdCallbackHolder asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // A binder from this process answers with its own object, so no parcel round trip is made.
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof AdCallbackHolder ? (AdCallbackHolder) local : new Proxy(binder);
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Returning false leaves any other code to the base class.
        if (code != 1) {
            return false;
        }
        AdResultParcel result = app.ads.ParcelUtil.readParcelable(data, AdResultParcel.CREATOR);
        // Extra data after the result is rejected instead of being ignored.
        app.ads.ParcelUtil.enforceNoDataAvail(data);
        try {
            onAdResult(result);
        } catch (android.os.RemoteException e) {
            // A RemoteException from the receiver is rethrown unchecked, so no reply is written.
            throw new IllegalStateException(e);
        }
        reply.writeNoException();
        return true;
    }

    static final class Proxy extends BinderProxy implements AdCallbackHolder {
        Proxy(IBinder binder) {
            super(binder, DESCRIPTOR);
        }

        @Override
        public void onAdResult(AdResultParcel result) {
            Parcel request = obtainRequestParcel();
            app.ads.ParcelUtil.writeParcelable(request, result);
            // Code 1 matches the only code that dispatchTransaction accepts.
            transactVoid(1, request);
        }
    }
}
