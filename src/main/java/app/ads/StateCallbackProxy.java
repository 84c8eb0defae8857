package app.ads;

import android.os.IBinder;

/** A rewarded video ad listener of another process. */
public final class StateCallbackProxy extends BinderProxy implements StateCallback {
    public StateCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.reward.client.IRewardedVideoAdListener");
    }
}
