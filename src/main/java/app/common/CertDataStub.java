/*
 * Server side of the certificate-data Binder interface. dispatchTransaction maps code 1 to
 * getWrappedData, writing the wrapper as a strong binder, and code 2 to getDataHash, writing an
 * int. On the client side, asInterface returns a local CertData when one is registered in this
 * process, and a CertDataProxy otherwise.
 */
package app.common;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.ads.ObjectWrapper;
import app.ads.BinderBase;
import app.ads.ParcelUtil;

public abstract class CertDataStub extends BinderBase implements CertData {
    public CertDataStub() {
        super("com.google.android.gms.common.internal.ICertData");
    }

    public static CertData asInterface(IBinder binder) {
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.ICertData");
        return localInterface instanceof CertData ? ((CertData)localInterface) : new CertDataProxy(binder);
    }

    @Override  // BinderBase
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch(code) {
            case 1: {
                ObjectWrapper wrapper = this.getWrappedData();
                // writeNoException must come before the payload, because the caller reads the
                // exception header first.
                reply.writeNoException();
                ParcelUtil.writeStrongInterface(reply, wrapper);
                return true;
            }
            case 2: {
                int hash = this.getDataHash();
                reply.writeNoException();
                reply.writeInt(hash);
                return true;
            }
            default: {
                // Returning false marks the transaction code as not handled here.
                return false;
            }
        }
    }
}
