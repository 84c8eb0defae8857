/*
 * Client side of the rewarded-video listener binder. Each InitCallback method fills a request
 * parcel, writing the adapter handle first, and sends it with transactVoid under a fixed
 * transaction code from 1 to 11. For each code, the receiving stub must read the same fields in
 * the same order.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;

/** Sends the calls of {@link InitCallback} with the codes that {@link RewardedVideoAdListenerStub} reads. */
public final class RewardedVideoAdListenerProxy extends BinderProxy implements InitCallback {
    public RewardedVideoAdListenerProxy(IBinder binder) {
        // The descriptor string goes to the base class together with the binder, and it must match
        // the one the receiving stub expects.
        super(binder, "com.google.android.gms.ads.internal.reward.mediation.client.IMediationRewardedVideoAdListener");
    }

    private void send(int code, ObjectWrapper adapter) {
        Parcel parcel = obtainRequestParcel();
        ParcelUtil.writeStrongInterface(parcel, adapter);
        transactVoid(code, parcel);
    }

    /**
     * An error code or amount is sent as one int after the adapter handle; for example,
     * onInitializationFailed(a, 3) sends code 2 with a, then 3.
     */
    private void send(int code, ObjectWrapper adapter, int errorCode) {
        Parcel parcel = obtainRequestParcel();
        ParcelUtil.writeStrongInterface(parcel, adapter);
        parcel.writeInt(errorCode);
        transactVoid(code, parcel);
    }

    @Override
    public void onAdLoaded(ObjectWrapper adapter) {
        send(1, adapter);
    }

    @Override
    public void onInitializationFailed(ObjectWrapper adapter, int errorCode) {
        send(2, adapter, errorCode);
    }

    @Override
    public void onAdOpened(ObjectWrapper adapter) {
        send(3, adapter);
    }

    @Override
    public void onVideoStarted(ObjectWrapper adapter) {
        send(4, adapter);
    }

    @Override
    public void onAdClosed(ObjectWrapper adapter) {
        send(5, adapter);
    }

    @Override
    public void onAdLeftApplication(ObjectWrapper adapter) {
        send(6, adapter);
    }

    @Override
    public void onRewarded(ObjectWrapper adapter, RewardItem rewardItem) {
        // This is the one call here that writes a parcelable: the reward item follows the adapter
        // handle, under code 7.
        Parcel parcel = obtainRequestParcel();
        ParcelUtil.writeStrongInterface(parcel, adapter);
        ParcelUtil.writeParcelable(parcel, rewardItem);
        transactVoid(7, parcel);
    }

    @Override
    public void onVideoCompleted(ObjectWrapper adapter) {
        send(8, adapter);
    }

    @Override
    public void onProgress(ObjectWrapper adapter, int amount) {
        send(9, adapter, amount);
    }

    @Override
    public void onInitializationSucceeded(ObjectWrapper adapter) {
        send(10, adapter);
    }

    @Override
    public void onComplete(ObjectWrapper adapter) {
        send(11, adapter);
    }
}
