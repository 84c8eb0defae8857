/*
 * Implements the server side of the rewarded video ad binder interface. It turns incoming
 * transaction codes into calls on the abstract RewardedVideoAd methods that subclasses provide.
 * Each handled case follows the same order: read the arguments, verify the parcel holds nothing
 * more, invoke the method, then write the no-exception status followed by any result. A code with
 * no case makes the dispatch return false.
 */
package app.ads;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import ads.client.AdMetadataListener;
import ads.client.AdMetadataListenerStub;
import ads.client.AdViewHolder;

/**
 * Base stub implementation of RewardedVideoAd.
 */
public abstract class RewardedVideoAdStub extends BinderBase implements RewardedVideoAd {

  /**
   * The descriptor passed to the base class identifies which interface this binder answers for.
   */
  public RewardedVideoAdStub() {
    super("com.google.android.gms.ads.internal.reward.client.IRewardedVideoAd");
  }

  @Override
  public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
    switch (code) {
      case 1:
      {
        AdParcelable ad = (AdParcelable) ParcelUtil.readParcelable(data, AdParcelable.CREATOR);
        // Checking for leftover data before the call means a parcel with extra content is detected
        // before loadAd runs.
        ParcelUtil.enforceNoDataAvail(data);
        loadAd(ad);
        // The status is written even for void methods, because the caller reads it from the reply
        // first.
        reply.writeNoException();
        return true;
      }
      case 2:
      {
        initialize();
        reply.writeNoException();
        return true;
      }
      case 3:
      {
        IBinder binder = data.readStrongBinder();
        StateCallback callback = null;
        // A null binder yields a null listener, which is passed straight to the setter.
        if (binder != null) {
          IInterface iface =
              binder.queryLocalInterface("com.google.android.gms.ads.internal.reward.client.IRewardedVideoAdListener");
          // If the listener lives in the same process, the local object is used directly.
          // Otherwise the binder is wrapped in a proxy that forwards calls across processes.
          if (iface instanceof StateCallback) {
            callback = (StateCallback) iface;
          } else {
            callback = new StateCallbackProxy(binder);
          }
        }
        ParcelUtil.enforceNoDataAvail(data);
        setRewardedVideoAdListener(callback);
        reply.writeNoException();
        return true;
      }
      case 5:
      {
        boolean loaded = isLoaded();
        // The status must precede the boolean, since the caller reads the reply in that order.
        reply.writeNoException();
        ParcelUtil.writeBoolean(reply, loaded);
        return true;
      }
      case 6:
      {
        pause();
        reply.writeNoException();
        return true;
      }
      case 7:
      {
        resume();
        reply.writeNoException();
        return true;
      }
      case 8:
      {
        destroy();
        reply.writeNoException();
        return true;
      }
      case 9:
      {
        // The wrapper is converted from the raw binder before the parcel check, so cases 9, 10, 11
        // and 18 differ only in which setter receives it.
        ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
        ParcelUtil.enforceNoDataAvail(data);
        setActivityCallback(wrapper);
        reply.writeNoException();
        return true;
      }
      case 10:
      {
        ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
        ParcelUtil.enforceNoDataAvail(data);
        showAd(wrapper);
        reply.writeNoException();
        return true;
      }
      case 11:
      {
        ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
        ParcelUtil.enforceNoDataAvail(data);
        setOnPaidEventCallback(wrapper);
        reply.writeNoException();
        return true;
      }
      case 12:
      {
        String userId = getUserId();
        reply.writeNoException();
        reply.writeString(userId);
        return true;
      }
      case 13:
      {
        String userId = data.readString();
        ParcelUtil.enforceNoDataAvail(data);
        setUserId(userId);
        reply.writeNoException();
        return true;
      }
      case 14:
      {
        AdMetadataListener listener =
            AdMetadataListenerStub.asInterface(data.readStrongBinder());
        ParcelUtil.enforceNoDataAvail(data);
        setAdMetadataListener(listener);
        reply.writeNoException();
        return true;
      }
      case 15:
      {
        Bundle metadata = getAdMetadata();
        reply.writeNoException();
        // The metadata bundle is written after the status through the helper, which takes care of
        // the parcelable encoding.
        ParcelUtil.writeParcelable(reply, metadata);
        return true;
      }
      case 16:
      {
        IBinder binder = data.readStrongBinder();
        ErrorCallback callback = null;
        if (binder != null) {
          IInterface iface =
              binder.queryLocalInterface("com.google.android.gms.ads.internal.reward.client.IRewardedAdSkuListener");
          // This mirrors case 3: a local instance is used when present, and any other non-null
          // binder is wrapped in a new ErrorCallback.
          if (iface instanceof ErrorCallback) {
            callback = (ErrorCallback) iface;
          } else {
            callback = new ErrorCallback(binder);
          }
        }
        ParcelUtil.enforceNoDataAvail(data);
        setSkuListener(callback);
        reply.writeNoException();
        return true;
      }
      case 17:
      {
        @SuppressWarnings("unused")
        String adType = data.readString();
        ParcelUtil.enforceNoDataAvail(data);
        reply.writeNoException();
        return true;
      }
      case 18:
      {
        ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
        ParcelUtil.enforceNoDataAvail(data);
        setVideoCallback(wrapper);
        reply.writeNoException();
        return true;
      }
      case 19:
      {
        String adUnitId = data.readString();
        ParcelUtil.enforceNoDataAvail(data);
        setAdUnitId(adUnitId);
        reply.writeNoException();
        return true;
      }
      case 20:
      {
        boolean ready = isReady();
        reply.writeNoException();
        ParcelUtil.writeBoolean(reply, ready);
        return true;
      }
      case 21:
      {
        AdViewHolder adInfo = getAdInfo();
        reply.writeNoException();
        // The holder is written as a strong binder interface so the caller receives a live
        // reference.
        ParcelUtil.writeStrongInterface(reply, adInfo);
        return true;
      }
      case 34:
      {
        // The flag is read with the same helper that writes booleans in cases 5 and 20, so both
        // sides use one encoding.
        boolean flag = ParcelUtil.readBoolean(data);
        ParcelUtil.enforceNoDataAvail(data);
        setImmersiveMode(flag);
        reply.writeNoException();
        return true;
      }
      default:
        return false;
    }
  }
}
