/*
 * Writes each call's arguments in order into a request parcel headed by the descriptor, then sends
 * transaction 1 or 2 and reads no reply.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;

/** Caller side of the ad request service. The first commit gives no codes: 1 fetchPackage, 2 fetchByName. */
public final class AdRequestServiceProxy extends BinderProxy implements AdRequestService {
    public static final String DESCRIPTOR = "com.google.android.gms.ads.internal.request.IAdRequestService";

    public AdRequestServiceProxy(IBinder binder) {
        super(binder, DESCRIPTOR);
    }

    @Override
    public final void fetchPackage(PackageRequest request, FileDescriptorCallback callback) {
        Parcel p = obtainRequestParcel();
        ParcelUtil.writeParcelable(p, request);
        // The callback is written as a binder, so the service can later answer through it with a
        // file descriptor to read the response from.
        ParcelUtil.writeStrongInterface(p, callback);
        transactVoid(1, p);
    }

    @Override
    public final void fetchByName(String name, FileDescriptorCallback callback) {
        Parcel p = obtainRequestParcel();
        p.writeString(name);
        ParcelUtil.writeStrongInterface(p, callback);
        transactVoid(2, p);
    }
}
