/*
 * Client side of a binder interface for an app-open ad: each method writes its arguments into a
 * request parcel from obtainRequestParcel and sends it with a fixed transaction code from 2 to 7,
 * which must match the remote side's numbering. Getters read a strong binder from the reply, turn
 * it into a local interface through the stub's asInterface and recycle the reply; setters use
 * transactVoid and read nothing back.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;

import ads.client.AdCallbackHolder;
import ads.client.AdViewHolder;
import ads.client.ResponseInfoStub;
import ads.client.VideoController;
import ads.client.VideoControllerStub;
import app.ads.ObjectWrapper;

public final class AppOpenAdProxy extends BinderProxy implements AppOpenAd {

   public AppOpenAdProxy(IBinder binder) {
      super(binder, "com.google.android.gms.ads.internal.appopen.client.IAppOpenAd");
   }

   @Override
   public final VideoController getVideoController() {
      Parcel parcel = this.transactAndRead(2, this.obtainRequestParcel());
      // The binder is read before recycling, since a recycled parcel must not be read.
      VideoController controller = VideoControllerStub.asInterface(parcel.readStrongBinder());
      parcel.recycle();
      return controller;
   }

   @Override
   public final void setPresentationCallback(AppOpenCallback callback) {
      Parcel parcel = this.obtainRequestParcel();
      // A null callback is sent as a null binder rather than skipped, keeping the parcel layout
      // the same.
      parcel.writeStrongBinder(callback == null ? null : callback.asBinder());
      this.transactVoid(3, parcel);
   }

   @Override
   public final AdViewHolder getAdInfo() {
      Parcel parcel = this.transactAndRead(5, this.obtainRequestParcel());
      AdViewHolder adInfo = ResponseInfoStub.asInterface(parcel.readStrongBinder());
      parcel.recycle();
      return adInfo;
   }

   @Override
   public final void setImmersiveMode(boolean immersive) {
      Parcel parcel = this.obtainRequestParcel();
      ParcelUtil.writeBoolean(parcel, immersive);
      this.transactVoid(6, parcel);
   }

   @Override
   public final void setAdCallback(AdCallbackHolder listener) {
      Parcel parcel = this.obtainRequestParcel();
      ParcelUtil.writeStrongInterface(parcel, listener);
      this.transactVoid(7, parcel);
   }

   @Override
   public final void setFullScreenCallback(ObjectWrapper wrapper, AppOpenFullScreenCallback callback) {
      Parcel parcel = this.obtainRequestParcel();
      ParcelUtil.writeStrongInterface(parcel, wrapper);
      ParcelUtil.writeStrongInterface(parcel, callback);
      this.transactVoid(4, parcel);
   }
}
