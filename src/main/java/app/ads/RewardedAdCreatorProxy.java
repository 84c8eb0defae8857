package app.ads;

import android.os.IBinder;

/**
 * Caller side of the services app's rewarded ad creator (IRewardedAdCreator), as
 * RewardedAdCreatorConverter makes it; nothing in the client calls the creator yet, so it sends no
 * call.
 */
public final class RewardedAdCreatorProxy extends BinderProxy {
    public RewardedAdCreatorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.rewarded.client.IRewardedAdCreator");
    }
}
