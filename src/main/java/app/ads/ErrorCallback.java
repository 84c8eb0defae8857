package app.ads;

import android.os.IBinder;
import android.os.Parcel;

/**
 * The rewarded ad's SKU listener of another process: its one call (code 1) hands on the service
 * with two strings.
 */
public final class ErrorCallback extends BinderProxy {
    public ErrorCallback(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.reward.client.IRewardedAdSkuListener");
    }

    public void onError(VersionedService service, String sessionKey, String hash) {
        Parcel parcel = obtainRequestParcel();
        ParcelUtil.writeStrongInterface(parcel, service);
        parcel.writeString(sessionKey);
        parcel.writeString(hash);
        transactVoid(1, parcel);
    }
}
