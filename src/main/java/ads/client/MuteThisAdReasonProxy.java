/*
 * Binder proxy with two string getters; each sends an otherwise empty request under its own code,
 * 1 or 2, reads one string from the reply and recycles it.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.ads.BinderProxy;

public final class MuteThisAdReasonProxy extends BinderProxy implements AdIdSource {
    public MuteThisAdReasonProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IMuteThisAdReason");
    }

    @Override
    public final String getAppId() throws RemoteException {
        Parcel transactAndRead = transactAndRead(1, obtainRequestParcel());
        String readString = transactAndRead.readString();
        transactAndRead.recycle();
        return readString;
    }

    @Override
    public final String getAdvertisingId() throws RemoteException {
        // Code 2 picks this getter on the remote side; its reply has the same single-string shape
        // as code 1.
        Parcel transactAndRead = transactAndRead(2, obtainRequestParcel());
        String readString = transactAndRead.readString();
        transactAndRead.recycle();
        return readString;
    }
}
