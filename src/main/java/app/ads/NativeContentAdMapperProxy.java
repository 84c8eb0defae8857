/*
 * A client-side binder proxy for a remote native content ad mapper. Each method packs its
 * arguments into a parcel from obtainRequestParcel and sends it with a fixed transaction code.
 * Getters send through transactAndRead, read one value from the reply and recycle it. Setters and
 * view-tracking calls send through transactVoid and read nothing. The remote side picks the method
 * by code, so each code here must match that side's numbering.
 */
package app.ads;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;


import java.util.ArrayList;
import java.util.List;
import ads.client.VideoController;
import ads.client.VideoControllerStub;

public final class NativeContentAdMapperProxy extends BinderProxy {
   public NativeContentAdMapperProxy(IBinder binder) {
      super(binder, "com.google.android.gms.ads.internal.mediation.client.INativeContentAdMapper");
   }

   public final String getHeadline() throws RemoteException {
      // The reply is recycled only after its string is read, because recycling hands the parcel
      // back to the pool.
      Parcel parcel = transactAndRead(6, obtainRequestParcel());
      String value = parcel.readString();
      parcel.recycle();
      return value;
   }

   public final void registerViewCallback(ObjectWrapper wrapper) {
     Parcel parcel = obtainRequestParcel();
      // The wrapper is written as a strong binder, so the remote side receives a live interface
      // rather than a copy.
      ParcelUtil.writeStrongInterface(parcel, wrapper);
      transactVoid(9, parcel);
   }

   public final void trackView(ObjectWrapper first, ObjectWrapper second, ObjectWrapper third) {
      Parcel parcel = obtainRequestParcel();
      // The remote side reads the three wrappers back in this order, so swapping the arguments
      // changes what each one means.
      ParcelUtil.writeStrongInterface(parcel, first);
      ParcelUtil.writeStrongInterface(parcel, second);
      ParcelUtil.writeStrongInterface(parcel, third);
      transactVoid(22, parcel);
   }

   public final boolean hasVideoContent() {
      Parcel parcel = transactAndRead(11, obtainRequestParcel());
      // The boolean comes from the reply through ParcelUtil.readBoolean, and the parcel is
      // recycled before the result is returned.
      boolean value = ParcelUtil.readBoolean(parcel);
      parcel.recycle();
      return value;
   }

   public final void recordImpression() {
      // Only the parcel from obtainRequestParcel is sent, with nothing else written into it.
      transactVoid(8, obtainRequestParcel());
   }

   public final ObjectWrapper getIcon() throws RemoteException {
      Parcel parcel = transactAndRead(15, obtainRequestParcel());
      // The returned binder is turned into a local ObjectWrapper interface through its Stub.
      ObjectWrapper value = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
      parcel.recycle();
      return value;
   }

   public final boolean hasOverrideClickHandling() {
      Parcel parcel = transactAndRead(12, obtainRequestParcel());
      boolean value = ParcelUtil.readBoolean(parcel);
      parcel.recycle();
      return value;
   }

   public final MediaInfoService getVideoController() throws RemoteException {
      Parcel parcel = transactAndRead(5, obtainRequestParcel());
      // The binder is turned into a MediaInfoService through ImageBinderFactory.asInterface.
      MediaInfoService value = ImageBinderFactory.asInterface(parcel.readStrongBinder());
      parcel.recycle();
      return value;
   }

   public final Bundle getExtras() throws RemoteException {
      Parcel parcel = transactAndRead(13, obtainRequestParcel());
      // The reply is decoded through Bundle.CREATOR.
      Bundle value = (Bundle)ParcelUtil.readParcelable(parcel, Bundle.CREATOR);
      parcel.recycle();
      return value;
   }

   public final ObjectWrapper getMediaView() throws RemoteException {
      Parcel parcel = transactAndRead(20, obtainRequestParcel());
      ObjectWrapper value = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
      parcel.recycle();
      return value;
   }

   public final String getAdvertiser() throws RemoteException {
      Parcel parcel = transactAndRead(2, obtainRequestParcel());
      String value = parcel.readString();
      parcel.recycle();
      return value;
   }

   public final void setViewTracker(ObjectWrapper wrapper) {
     Parcel parcel = obtainRequestParcel();
      ParcelUtil.writeStrongInterface(parcel, wrapper);
      // This has the same single-wrapper layout as registerViewCallback but a different code, so
      // the two reach different remote methods.
      transactVoid(10, parcel);
   }

   public final VideoController getAdChoicesInfo() throws RemoteException {
      Parcel parcel = transactAndRead(16, obtainRequestParcel());
      // The reply binder becomes a VideoController through VideoControllerStub.
      VideoController value = VideoControllerStub.asInterface(parcel.readStrongBinder());
      parcel.recycle();
      return value;
   }

   public final String getCallToAction() throws RemoteException {
      Parcel parcel = transactAndRead(7, obtainRequestParcel());
      String value = parcel.readString();
      parcel.recycle();
      return value;
   }

   public final AdInfo getLogo() throws RemoteException {
     Parcel parcel = transactAndRead(19, obtainRequestParcel());
      // The reply binder becomes an AdInfo through AdInfoFactory.
      AdInfo value = AdInfoFactory.asInterface(parcel.readStrongBinder());
      parcel.recycle();
      return value;
   }

   public final String getBody() throws RemoteException {
      Parcel parcel = transactAndRead(4, obtainRequestParcel());
      String value = parcel.readString();
      parcel.recycle();
      return value;
   }

   public final ObjectWrapper getStore() throws RemoteException {
      Parcel parcel = transactAndRead(21, obtainRequestParcel());
      ObjectWrapper value = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
      parcel.recycle();
      return value;
   }

   public final List getImages() throws RemoteException {
      Parcel parcel = transactAndRead(3, obtainRequestParcel());
      // readList returns an untyped list whose element types depend on what the remote side wrote.
      ArrayList value = ParcelUtil.readList(parcel);
      parcel.recycle();
      return value;
   }

   public final void untrackView(ObjectWrapper wrapper) {
     Parcel parcel = obtainRequestParcel();
      ParcelUtil.writeStrongInterface(parcel, wrapper);
      // This uses the single-wrapper layout again, with code 14.
      transactVoid(14, parcel);
   }
}
