/*
 * Forwards each response-info query to a remote object as one binder transaction and decodes its
 * reply. Codes 1 and 2 return strings, 3 a typed list of adapter responses, 4 a single adapter
 * response and 5 a Bundle. Every getter sends a request with no arguments and recycles the reply
 * once its value has been read.
 */
package ads.client;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.List;

import app.ads.BinderProxy;
import app.ads.ParcelUtil;

/**
 * Calls a response info in another process over its binder; codes 1 to 5 as ResponseInfoStub
 * dispatches them.
 */
public final class ResponseInfoProxy extends BinderProxy implements AdViewHolder {

    public ResponseInfoProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IResponseInfo");
    }

    @Override
    public final String getResponseId() {
        Parcel reply = transactAndRead(1, obtainRequestParcel());
        // The value is read before recycle, because a recycled parcel may be reused for another
        // transaction.
        String result = reply.readString();
        reply.recycle();
        return result;
    }

    @Override
    public final String getMediationAdapterClassName() {
        Parcel reply = transactAndRead(2, obtainRequestParcel());
        String result = reply.readString();
        reply.recycle();
        return result;
    }

    @Override
    public final List getAdapterResponses() {
        Parcel reply = transactAndRead(3, obtainRequestParcel());
        // Each element of the list is rebuilt with AdapterResponseParcel's creator.
        List result = reply.createTypedArrayList(AdapterResponseParcel.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final AdapterResponseParcel getLoadedAdapterResponse() {
        Parcel reply = transactAndRead(4, obtainRequestParcel());
        AdapterResponseParcel result = ParcelUtil.readParcelable(reply, AdapterResponseParcel.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final Bundle getResponseExtras() {
        Parcel reply = transactAndRead(5, obtainRequestParcel());
        Bundle result = ParcelUtil.readParcelable(reply, Bundle.CREATOR);
        reply.recycle();
        return result;
    }
}
