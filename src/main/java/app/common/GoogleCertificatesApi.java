/*
 * Binder interface for certificate queries: two lookups that return a ConfigParcel, plus two
 * checks that return a boolean, one with no arguments and one taking a query and a wrapped object.
 */
package app.common;

import android.os.IInterface;
import android.os.RemoteException;

import app.ads.ObjectWrapper;
import zenririx.CertificateQuery;
import zenririx.ConfigParcel;
import zenririx.LookupQuery;

public interface GoogleCertificatesApi extends IInterface {
    ConfigParcel getCertData(LookupQuery query) throws RemoteException;

    ConfigParcel getCertDataList(LookupQuery query) throws RemoteException;

    boolean isGoogleSigned() throws RemoteException;

    boolean isPackageAllowed(CertificateQuery query, ObjectWrapper wrapper) throws RemoteException;
}
