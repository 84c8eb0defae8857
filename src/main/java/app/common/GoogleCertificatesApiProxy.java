package app.common;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.ads.ObjectWrapper;
import binder.BinderProxyBase;
import binder.ParcelHelper;
import zenririx.CertificateQuery;
import zenririx.ConfigParcel;
import zenririx.LookupQuery;

public final class GoogleCertificatesApiProxy extends BinderProxyBase implements GoogleCertificatesApi {
    public GoogleCertificatesApiProxy(IBinder binder) {
        // This descriptor must match the one the remote stub checks, or calls are rejected.
        super(binder, "com.google.android.gms.common.internal.IGoogleCertificatesApi");
    }

    @Override  // com.google.android.gms.common.internal.IGoogleCertificatesApi
    public final ConfigParcel getCertData(LookupQuery query) throws RemoteException {
        Parcel data = this.obtainData();
        ParcelHelper.writeParcelable(data, query);
        // Transaction codes 6, 8, 7 and 5 must match the remote side's numbering.
        Parcel reply = this.transactAndReadException(6, data);
        ConfigParcel result = (ConfigParcel)ParcelHelper.createParcelable(reply, ConfigParcel.CREATOR);
        // Only the reply is recycled here, once the result has been read from it.
        reply.recycle();
        return result;
    }

    @Override  // com.google.android.gms.common.internal.IGoogleCertificatesApi
    public final ConfigParcel getCertDataList(LookupQuery query) throws RemoteException {
        Parcel data = this.obtainData();
        ParcelHelper.writeParcelable(data, query);
        Parcel reply = this.transactAndReadException(8, data);
        ConfigParcel result = (ConfigParcel)ParcelHelper.createParcelable(reply, ConfigParcel.CREATOR);
        reply.recycle();
        return result;
    }

    @Override  // com.google.android.gms.common.internal.IGoogleCertificatesApi
    public final boolean isGoogleSigned() throws RemoteException {
        // Sends only the interface token; the call takes no arguments.
        Parcel reply = this.transactAndReadException(7, this.obtainData());
        boolean result = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override  // com.google.android.gms.common.internal.IGoogleCertificatesApi
    public final boolean isPackageAllowed(CertificateQuery query, ObjectWrapper wrapper) throws RemoteException {
        Parcel data = this.obtainData();
        // Write order must match the remote's read order: query first, then the wrapper binder.
        ParcelHelper.writeParcelable(data, query);
        ParcelHelper.writeStrongInterface(data, wrapper);
        Parcel reply = this.transactAndReadException(5, data);
        boolean result = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return result;
    }
}
