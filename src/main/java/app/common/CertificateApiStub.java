/*
 * Provides a base for local binder implementations of GoogleCertificatesApi and a converter from
 * an IBinder to that interface. The converter returns null for a null binder, reuses an in-process
 * object when the binder has one, and otherwise wraps the binder in a GoogleCertificatesApiProxy.
 */
package app.common;

import android.os.IBinder;
import android.os.IInterface;

import app.ads.BinderBase;

public abstract class CertificateApiStub extends BinderBase implements GoogleCertificatesApi {
    protected CertificateApiStub() {
        super(null);
    }

    public static GoogleCertificatesApi asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IGoogleCertificatesApi");
        if (queryLocalInterface instanceof GoogleCertificatesApi) {
            return (GoogleCertificatesApi) queryLocalInterface;
        }
        return new GoogleCertificatesApiProxy(iBinder);
    }
}
