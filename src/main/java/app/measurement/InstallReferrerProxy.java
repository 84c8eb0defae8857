/*
 * Binder client for the install referrer service interface: getInstallReferrer writes a request
 * Bundle into a parcel, sends transaction code 1 and reads the reply Bundle back out.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import app.ads.BinderProxy;
import app.ads.ParcelUtil;

public final class InstallReferrerProxy extends BinderProxy implements InstallReferrerService {
    public InstallReferrerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
    }

    @Override
    public final Bundle getInstallReferrer(Bundle bundle) {
        Parcel obtainParcel = obtainRequestParcel();
        // The request Bundle must be written before transactAndRead, since the parcel is sent as
        // it stands.
        ParcelUtil.writeParcelable(obtainParcel, bundle);
        Parcel transact = transactAndRead(1, obtainParcel);
        Bundle bundle2 = (Bundle) ParcelUtil.readParcelable(transact, Bundle.CREATOR);
        // The reply parcel is recycled only after the Bundle has been read out of it.
        transact.recycle();
        return bundle2;
    }
}
