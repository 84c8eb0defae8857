/*
 * Client proxy for the certificate Binder interface. Each method writes its arguments into a
 * request parcel, runs a numbered transaction through transactAndRead, reads one typed result from
 * the reply and recycles it. The codes are 5 for isPackageAllowed, 6 for getCertData, 7 for
 * isGoogleSigned and 8 for getCertDataList.
 */
package app.common;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.ads.ObjectWrapper;
import app.ads.BinderProxy;
import app.ads.ParcelUtil;
import zenririx.CertificateQuery;
import zenririx.ConfigParcel;
import zenririx.LookupQuery;

public final class GoogleCertificatesApiProxy extends BinderProxy implements GoogleCertificatesApi {
    public GoogleCertificatesApiProxy(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.IGoogleCertificatesApi");
    }

    @Override  // com.google.android.gms.common.internal.IGoogleCertificatesApi
    public final ConfigParcel getCertData(LookupQuery query) throws RemoteException {
        Parcel data = this.obtainRequestParcel();
        ParcelUtil.writeParcelable(data, query);
        Parcel reply = this.transactAndRead(6, data);
        // The result is read before the reply is recycled, since a recycled parcel can be reused.
        ConfigParcel result = (ConfigParcel)ParcelUtil.readParcelable(reply, ConfigParcel.CREATOR);
        reply.recycle();
        return result;
    }

    @Override  // com.google.android.gms.common.internal.IGoogleCertificatesApi
    public final ConfigParcel getCertDataList(LookupQuery query) throws RemoteException {
        Parcel data = this.obtainRequestParcel();
        ParcelUtil.writeParcelable(data, query);
        Parcel reply = this.transactAndRead(8, data);
        ConfigParcel result = (ConfigParcel)ParcelUtil.readParcelable(reply, ConfigParcel.CREATOR);
        reply.recycle();
        return result;
    }

    @Override  // com.google.android.gms.common.internal.IGoogleCertificatesApi
    public final boolean isGoogleSigned() throws RemoteException {
        Parcel reply = this.transactAndRead(7, this.obtainRequestParcel());
        boolean result = ParcelUtil.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override  // com.google.android.gms.common.internal.IGoogleCertificatesApi
    public final boolean isPackageAllowed(CertificateQuery query, ObjectWrapper wrapper) throws RemoteException {
        Parcel data = this.obtainRequestParcel();
        ParcelUtil.writeParcelable(data, query);
        // Argument order must match the remote reader: query first, then the wrapper binder.
        ParcelUtil.writeStrongInterface(data, wrapper);
        Parcel reply = this.transactAndRead(5, data);
        boolean result = ParcelUtil.readBoolean(reply);
        reply.recycle();
        return result;
    }
}
