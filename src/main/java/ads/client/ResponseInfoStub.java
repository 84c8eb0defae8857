/*
 * Serves the response-info binder interface. An abstract subclass supplies the five getters, and
 * dispatchTransaction answers codes 1 to 5 by calling one getter and writing writeNoException
 * followed by its result. asInterface goes the other way and turns a received IBinder back into an
 * AdViewHolder. Unknown codes return false.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.ads.BinderBase;
import app.ads.ParcelUtil;

/**
 * Binder stub for {@code com.google.android.gms.ads.internal.client.IResponseInfo}.
 *
 * @see AdViewHolder
 * @see ResponseInfoProxy
 */
public abstract class ResponseInfoStub extends BinderBase implements AdViewHolder {

    public ResponseInfoStub() {
        super("com.google.android.gms.ads.internal.client.IResponseInfo");
    }

    /**
     * Casts an IBinder to an AdViewHolder. If the IBinder is already
     * a local interface (same-process), returns it directly. Otherwise wraps in an
     * {@link ResponseInfoProxy}.
     */
    public static AdViewHolder asInterface(IBinder iBinder) {
        // A null binder yields null rather than a proxy wrapping null.
        if (iBinder == null) {
            return null;
        }
        // queryLocalInterface finds a local object only under this exact descriptor, the one the
        // constructor passes, so the two strings must stay identical.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IResponseInfo");
        return (queryLocalInterface instanceof AdViewHolder) ? (AdViewHolder) queryLocalInterface : new ResponseInfoProxy(iBinder);
    }

    /**
     * Dispatches transactions 1-5; unknown codes return {@code false}.
     */
    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i == 1) {
            String responseId = getResponseId();
            // The exception header goes before each result, so the caller reads it first and then
            // the value.
            parcel2.writeNoException();
            parcel2.writeString(responseId);
            return true;
        } else if (i == 2) {
            String adapterClassName = getMediationAdapterClassName();
            parcel2.writeNoException();
            parcel2.writeString(adapterClassName);
            return true;
        } else if (i == 3) {
            List adapterResponses = getAdapterResponses();
            parcel2.writeNoException();
            // writeTypedList writes each element through its own writeToParcel, and writes a null
            // list as a null marker.
            parcel2.writeTypedList(adapterResponses);
            return true;
        } else if (i == 4) {
            Parcelable loadedResponse = getLoadedAdapterResponse();
            parcel2.writeNoException();
            ParcelUtil.writeParcelable(parcel2, loadedResponse);
            return true;
        } else if (i != 5) {
            // Returning false reports that the code was not handled here.
            return false;
        } else {
            Parcelable responseExtras = getResponseExtras();
            parcel2.writeNoException();
            ParcelUtil.writeParcelable(parcel2, responseExtras);
            return true;
        }
    }
}
