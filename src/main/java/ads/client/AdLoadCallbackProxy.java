package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import app.ads.BinderProxy;
import app.ads.ParcelUtil;

/**
 * IBinder proxy for {@code com.google.android.gms.ads.internal.client.IAdLoadCallback}.
 * The error path takes the parcel form {@link AdErrorParcel}.
 */
public final class AdLoadCallbackProxy extends BinderProxy implements AdLoadCallback {

    public AdLoadCallbackProxy(IBinder iBinder) {
        // The descriptor must match the remote IAdLoadCallback stub.
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdLoadCallback");
    }

    @Override
    public final void onAdLoaded() {
        Parcel ac2 = obtainRequestParcel();
        // Code 1 sends the request parcel with no arguments.
        transactVoid(1, ac2);
    }

    /**
     * @param error The {@link AdErrorParcel} describing the failure.
     */
    @Override
    public final void onAdFailedToLoad(AdErrorParcel error) {
        Parcel ac2 = obtainRequestParcel();
        // Code 2 carries the error parcel as its only argument.
        ParcelUtil.writeParcelable(ac2, error);
        transactVoid(2, ac2);
    }
}
