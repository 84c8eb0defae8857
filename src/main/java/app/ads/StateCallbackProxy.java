/*
 * Passes each rewarded video listener call to a listener in another process as a binder
 * transaction. Each method takes a request parcel from obtainRequestParcel, writes its arguments
 * if it has any, and hands it to transactVoid with a code from 1 to 8 in method order.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;

/** A rewarded video ad listener of another process. */
public final class StateCallbackProxy extends BinderProxy implements StateCallback {
    public StateCallbackProxy(IBinder binder) {
        // The descriptor and the codes 1 to 8 below must match what the receiving side expects, or
        // calls land on the wrong method.
        super(binder, "com.google.android.gms.ads.internal.reward.client.IRewardedVideoAdListener");
    }

    @Override
    public final void onAdLoaded() {
        transactVoid(1, obtainRequestParcel());
    }

    @Override
    public final void onAdOpened() {
        transactVoid(2, obtainRequestParcel());
    }

    @Override
    public final void onCreated() {
        transactVoid(3, obtainRequestParcel());
    }

    @Override
    public final void onClosed() {
        transactVoid(4, obtainRequestParcel());
    }

    @Override
    public final void onRewarded(VersionedService reward) {
        Parcel parcel = obtainRequestParcel();
        // The reward is the only payload of code 5.
        ParcelUtil.writeStrongInterface(parcel, reward);
        transactVoid(5, parcel);
    }

    @Override
    public final void onLoaded() {
        transactVoid(6, obtainRequestParcel());
    }

    @Override
    public final void onValue(int errorCode) {
        Parcel parcel = obtainRequestParcel();
        // The receiver must read exactly one int for code 7.
        parcel.writeInt(errorCode);
        transactVoid(7, parcel);
    }

    @Override
    public final void onAdFailed() {
        transactVoid(8, obtainRequestParcel());
    }
}
