package app.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class InstallReferrerProxy extends RemoteServiceStub implements InstallReferrerService {
    public InstallReferrerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
    }

    @Override
    public final Bundle getInstallReferrer(Bundle bundle) {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, bundle);
        Parcel transact = transact(1, obtainParcel);
        Bundle bundle2 = (Bundle) ParcelHelper.readParcelable(transact, Bundle.CREATOR);
        transact.recycle();
        return bundle2;
    }
}
