/*
 * Receiving side of a Binder interface for rewarded-video mediation events. asInterface returns a
 * same-process implementation directly or wraps a remote binder in a proxy. dispatchTransaction
 * decodes each incoming transaction code into one abstract callback. For codes 1 to 11, the
 * arguments are read in the sender's order, the parcel is passed to ParcelUtil.enforceNoDataAvail,
 * the callback runs, and a no-exception marker is written to the reply.
 */
package app.ads;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.ads.ObjectWrapper;

public abstract class RewardedVideoAdListenerStub extends BinderBase implements InitCallback {
    public RewardedVideoAdListenerStub() {
        // The descriptor passed to the base class must equal the one used in asInterface, or the
        // local-interface lookup cannot find this object.
        super("com.google.android.gms.ads.internal.reward.mediation.client.IMediationRewardedVideoAdListener");
    }

    public static InitCallback asInterface(IBinder obj) {
        // A null binder yields null rather than a proxy.
        if (obj == null) {
            return null;
        }
        IInterface queryLocalInterface = obj.queryLocalInterface("com.google.android.gms.ads.internal.reward.mediation.client.IMediationRewardedVideoAdListener");
        // queryLocalInterface returns a local object only when the binder lives in this process.
        // Otherwise calls go through RewardedVideoAdListenerProxy.
        return queryLocalInterface instanceof InitCallback ? (InitCallback) queryLocalInterface : new RewardedVideoAdListenerProxy(obj);
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel data, Parcel reply, int flags) {
        Bundle bundle;
        ObjectWrapper unwrap;
        switch (i) {
            case 1:
                // Codes 1 to 11 all start by reading a strong binder and converting it with
                // ObjectWrapper.Stub.asInterface.
                ObjectWrapper unwrap2 = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
                ParcelUtil.enforceNoDataAvail(data);
                onAdLoaded(unwrap2);
                reply.writeNoException();
                return true;
            case 2:
                // Code 2 reads an int after the wrapper and passes both to onInitializationFailed.
                unwrap = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
                int readInt = data.readInt();
                ParcelUtil.enforceNoDataAvail(data);
                onInitializationFailed(unwrap, readInt);
                reply.writeNoException();
                return true;
            case 3:
                unwrap2 = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
                ParcelUtil.enforceNoDataAvail(data);
                onAdOpened(unwrap2);
                reply.writeNoException();
                return true;
            case 4:
                unwrap2 = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
                ParcelUtil.enforceNoDataAvail(data);
                onVideoStarted(unwrap2);
                reply.writeNoException();
                return true;
            case 5:
                unwrap2 = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
                ParcelUtil.enforceNoDataAvail(data);
                onAdClosed(unwrap2);
                reply.writeNoException();
                return true;
            case 6:
                unwrap2 = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
                ParcelUtil.enforceNoDataAvail(data);
                onAdLeftApplication(unwrap2);
                reply.writeNoException();
                return true;
            case 7:
                unwrap = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
                // Code 7 reads a RewardItem parcelable after the wrapper, and this read order must
                // match how the sender wrote them.
                RewardItem rewardItem = (RewardItem) ParcelUtil.readParcelable(data, RewardItem.CREATOR);
                ParcelUtil.enforceNoDataAvail(data);
                onRewarded(unwrap, rewardItem);
                reply.writeNoException();
                return true;
            case 8:
                unwrap2 = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
                ParcelUtil.enforceNoDataAvail(data);
                onVideoCompleted(unwrap2);
                reply.writeNoException();
                return true;
            case 9:
                unwrap2 = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
                // Code 9 passes an int read after the wrapper to onProgress.
                int readInt2 = data.readInt();
                ParcelUtil.enforceNoDataAvail(data);
                onProgress(unwrap2, readInt2);
                reply.writeNoException();
                return true;
            case 10:
                unwrap2 = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
                ParcelUtil.enforceNoDataAvail(data);
                onInitializationSucceeded(unwrap2);
                reply.writeNoException();
                return true;
            case 11:
                unwrap2 = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
                ParcelUtil.enforceNoDataAvail(data);
                onComplete(unwrap2);
                reply.writeNoException();
                return true;
            case 12:
                bundle = (Bundle) ParcelUtil.readParcelable(data, Bundle.CREATOR);
                ParcelUtil.enforceNoDataAvail(data);
                reply.writeNoException();
                return true;
            default:
                // Unknown codes return false, reporting the transaction as not handled here.
                return false;
        }
    }
}
