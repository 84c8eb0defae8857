/*
 * Turns one incoming binder transaction from the ad request service into a call on the subclass:
 * dispatchTransaction reads a ParcelFileDescriptor from the request parcel and passes it to
 * onDescriptor.
 */
package app.ads;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;

/** The listener the ad request service answers on: code 1 hands over the response's file descriptor. */
public abstract class FileDescriptorCallback extends BinderBase {
    public static final String DESCRIPTOR = "com.google.android.gms.ads.internal.request.IAdResponseListener";

    public FileDescriptorCallback() {
        super(DESCRIPTOR);
    }

    public abstract void onDescriptor(ParcelFileDescriptor descriptor);

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Other codes are left unhandled, and their parcel is not read.
        if (code != 1) {
            return false;
        }
        ParcelFileDescriptor descriptor = ParcelUtil.readParcelable(data, ParcelFileDescriptor.CREATOR);
        ParcelUtil.enforceNoDataAvail(data);
        onDescriptor(descriptor);
        // Written only after onDescriptor returns, so an exception thrown there leaves the reply
        // without it.
        reply.writeNoException();
        return true;
    }
}
