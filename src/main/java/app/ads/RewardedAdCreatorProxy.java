package app.ads;

import android.os.IBinder;
import android.os.Parcel;

/**
 * Caller side of the services app's rewarded ad creator (IRewardedAdCreator). The first commit gives
 * no code for it: code 1 creates a rewarded ad for the context, ad unit and request info and
 * answers its binder.
 */
public final class RewardedAdCreatorProxy extends BinderProxy {
    public RewardedAdCreatorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.rewarded.client.IRewardedAdCreator");
    }

    public final IBinder createRewardedAd(ObjectWrapper context, String adUnitId, RequestInfo requestInfo, int clientVersion) {
        Parcel p = obtainRequestParcel();
        ParcelUtil.writeStrongInterface(p, context);
        p.writeString(adUnitId);
        ParcelUtil.writeStrongInterface(p, requestInfo);
        p.writeInt(clientVersion);
        Parcel reply = transactAndRead(1, p);
        IBinder result = reply.readStrongBinder();
        reply.recycle();
        return result;
    }
}
