/*
 * Turns incoming binder transactions into calls on the abstract AdLoader methods that a subclass
 * supplies. Codes 1 and 5 read an AdRequestParcel from the request parcel, call a void load
 * method, then share the reply at the end. Codes 2 to 4 call a getter, write the reply and return
 * at once. Any other code returns false.
 */
package ads.client;

import android.os.Parcel;

import app.ads.BinderBase;
import app.ads.ParcelUtil;

/**
 * Binder stub for {@code com.google.android.gms.ads.internal.client.IAdLoader}.
 *
 * @see AdLoader
 */
public abstract class AdLoaderStub extends BinderBase implements AdLoader {

    public AdLoaderStub() {
        super("com.google.android.gms.ads.internal.client.IAdLoader");
    }

    /**
     * Dispatches transactions: 1=loadAd, 2=getMediationAdapterClassName,
     * 3=isLoading, 4=getAdId, 5=loadAds (with a count).
     */
    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        // Shared by codes 2 and 4, the two getters that answer with a string.
        String value;
        if (i == 1) {
            AdRequestParcel request = (AdRequestParcel) ParcelUtil.readParcelable(parcel, AdRequestParcel.CREATOR);
            ParcelUtil.enforceNoDataAvail(parcel);
            loadAd(request);
        } else if (i == 2) {
            value = getMediationAdapterClassName();
            parcel2.writeNoException();
            parcel2.writeString(value);
            return true;
        } else if (i == 3) {
            boolean loading = isLoading();
            parcel2.writeNoException();
            ParcelUtil.writeBoolean(parcel2, loading);
            return true;
        } else if (i == 4) {
            value = getAdId();
            parcel2.writeNoException();
            parcel2.writeString(value);
            return true;
        } else if (i != 5) {
            return false;
        } else {
            AdRequestParcel request = (AdRequestParcel) ParcelUtil.readParcelable(parcel, AdRequestParcel.CREATOR);
            // Read order matters: the request comes first and the count after it, in the order the
            // caller wrote them.
            int count = parcel.readInt();
            ParcelUtil.enforceNoDataAvail(parcel);
            loadAds(request, count);
        }
        // Only codes 1 and 5 reach this point; their void methods still send a reply headed by
        // writeNoException.
        parcel2.writeNoException();
        return true;
    }
}
