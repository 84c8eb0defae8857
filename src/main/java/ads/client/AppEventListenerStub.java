package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.ads.BinderBase;
import app.ads.ParcelUtil;

public abstract class AppEventListenerStub extends BinderBase implements AdStateHolder {
    /**
     * Returns the local object when the binder lives in this process, otherwise a proxy. The
     * binder must not be null here.
     */
    public static AdStateHolder asInterface(IBinder iBinder) {
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
        if (queryLocalInterface instanceof AdStateHolder) {
            return (AdStateHolder) queryLocalInterface;
        }
        return new AppEventListenerProxy(iBinder);
    }

    public AppEventListenerStub() {
        super("com.google.android.gms.ads.internal.client.IAppEventListener");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i != 1) {
            return false;
        }
        // The two strings are read in the order onAppEvent takes them. Writers must use the same
        // order, or the arguments swap.
        String readString = parcel.readString();
        String readString2 = parcel.readString();
        ParcelUtil.enforceNoDataAvail(parcel);
        onAppEvent(readString, readString2);
        parcel2.writeNoException();
        return true;
    }
}
