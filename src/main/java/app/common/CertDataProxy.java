/*
 * Client-side proxy for a remote certificate. Each getter sends an empty request under its code,
 * reads one value from the reply parcel, recycles the reply and returns the value.
 */
package app.common;

import android.os.IBinder;
import android.os.Parcel;

import app.ads.BinderProxy;
import app.ads.ObjectWrapper;

/**
 * Calls a remote CertData: code 1 for the wrapped data, code 2 for the hash.
 */
public final class CertDataProxy extends BinderProxy implements CertData {
    public CertDataProxy(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.ICertData");
    }

    @Override
    public ObjectWrapper getWrappedData() {
        Parcel reply = transactAndRead(1, obtainRequestParcel());
        // The binder is read before the reply is recycled, since the reply's contents are gone
        // after recycle.
        ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }

    @Override
    public int getDataHash() {
        Parcel reply = transactAndRead(2, obtainRequestParcel());
        int hash = reply.readInt();
        reply.recycle();
        return hash;
    }
}
