/*
 * Client-side binder proxy for the measurement service interface. Each method writes its arguments
 * into a request parcel in a fixed order, then sends it with a per-method code. Methods that
 * return data use transactAndRead, decode the reply parcel as a string, a byte array or a typed
 * list, and recycle it. The other methods use transactVoid and return nothing. The remote side
 * reads the fields in the same order, so reordering the writes or changing a code breaks the call.
 */
package app.analytics2;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import app.ads.BinderProxy;
import app.ads.ParcelUtil;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends BinderProxy implements MeasurementService2 {
   public MeasurementServiceProxy(IBinder binder) {
      super(binder, "com.google.android.gms.measurement.internal.IMeasurementService");
   }

   @Override
   public final List getUserAttributes(String appId, String origin, String name, boolean enabled) {
      Parcel parcel = this.obtainRequestParcel();
      parcel.writeString(appId);
      parcel.writeString(origin);
      parcel.writeString(name);
      ParcelUtil.writeBoolean(parcel, enabled);
      // parcel is reassigned to the reply here, and only the reply is recycled in this method.
      parcel = this.transactAndRead(15, parcel);
      ArrayList result = parcel.createTypedArrayList(UserAttributeParcel.CREATOR);
      parcel.recycle();
      return result;
   }

   @Override
   public final void uploadBatch(EventParcel event, ConditionalUserProperty property) {
      Parcel parcel = this.obtainRequestParcel();
      ParcelUtil.writeParcelable(parcel, event);
      ParcelUtil.writeParcelable(parcel, property);
      // No reply is read here, so transactVoid is used instead of transactAndRead.
      this.transactVoid(1, parcel);
   }

   @Override
   public final void resetData(ConditionalUserProperty property) {
      // This has the same single-argument shape as onAppBackground, clearStoredData and
      // onActivityStopped; only the code differs (6, 20, 4, 18).
      Parcel parcel = this.obtainRequestParcel();
      ParcelUtil.writeParcelable(parcel, property);
      this.transactVoid(6, parcel);
   }

   @Override
   public final void onAppBackground(ConditionalUserProperty property) {
      Parcel parcel = this.obtainRequestParcel();
      ParcelUtil.writeParcelable(parcel, property);
      this.transactVoid(20, parcel);
   }

   @Override
   public final void logEventAndSend(UserAttributeParcel attribute, ConditionalUserProperty property) {
      Parcel parcel = this.obtainRequestParcel();
      // The attribute is written before the property; swapping them would misalign the remote
      // read.
      ParcelUtil.writeParcelable(parcel, attribute);
      ParcelUtil.writeParcelable(parcel, property);
      this.transactVoid(2, parcel);
   }

   @Override
   public final byte[] getSessionBytes(EventParcel event, String appId) {
      Parcel parcel = this.obtainRequestParcel();
      ParcelUtil.writeParcelable(parcel, event);
      parcel.writeString(appId);
      parcel = this.transactAndRead(9, parcel);
      // createByteArray returns null when the reply holds a negative length, so callers can
      // receive null.
      byte[] bytes = parcel.createByteArray();
      parcel.recycle();
      return bytes;
   }

   @Override
   public final void setConsent(Bundle bundle, ConditionalUserProperty property) {
      Parcel parcel = this.obtainRequestParcel();
      // The Bundle goes through the same writeParcelable helper as the property.
      ParcelUtil.writeParcelable(parcel, bundle);
      ParcelUtil.writeParcelable(parcel, property);
      this.transactVoid(19, parcel);
   }

   @Override
   public final String getAppInstanceId(ConditionalUserProperty property) {
      Parcel parcel = this.obtainRequestParcel();
      ParcelUtil.writeParcelable(parcel, property);
      Parcel reply = this.transactAndRead(11, parcel);
      // The reply carries one string, which is read before the reply is recycled.
      String result = reply.readString();
      reply.recycle();
      return result;
   }

   @Override
   public final void clearStoredData(ConditionalUserProperty property) {
      Parcel parcel = this.obtainRequestParcel();
      ParcelUtil.writeParcelable(parcel, property);
      this.transactVoid(4, parcel);
   }

   @Override
   public final List getUserProperties(String origin, String name, ConditionalUserProperty property) {
      // Unlike getConditionalUserPropertiesFromDb, this sends no appId and appends the property
      // after the two strings.
      Parcel parcel = this.obtainRequestParcel();
      parcel.writeString(origin);
      parcel.writeString(name);
      ParcelUtil.writeParcelable(parcel, property);
      parcel = this.transactAndRead(16, parcel);
      ArrayList result = parcel.createTypedArrayList(UserPropertyParcel.CREATOR);
      parcel.recycle();
      return result;
   }

   @Override
   public final List getEvents(String origin, String name, boolean enabled, ConditionalUserProperty property) {
      Parcel parcel = this.obtainRequestParcel();
      parcel.writeString(origin);
      parcel.writeString(name);
      ParcelUtil.writeBoolean(parcel, enabled);
      ParcelUtil.writeParcelable(parcel, property);
      parcel = this.transactAndRead(14, parcel);
      // The reply is decoded as UserAttributeParcel, as in getUserAttributes; only the argument
      // order and the trailing property differ.
      ArrayList result = parcel.createTypedArrayList(UserAttributeParcel.CREATOR);
      parcel.recycle();
      return result;
   }

   @Override
   public final void onActivityStopped(ConditionalUserProperty property) {
      Parcel parcel = this.obtainRequestParcel();
      ParcelUtil.writeParcelable(parcel, property);
      this.transactVoid(18, parcel);
   }

   @Override
   public final void setConditionalUserProperty(UserPropertyParcel userProperty, ConditionalUserProperty property) {
      Parcel parcel = this.obtainRequestParcel();
      // The user property parcel is written before the conditional property.
      ParcelUtil.writeParcelable(parcel, userProperty);
      ParcelUtil.writeParcelable(parcel, property);
      this.transactVoid(12, parcel);
   }

   @Override
   public final List getConditionalUserPropertiesFromDb(String appId, String origin, String name) {
      Parcel parcel = this.obtainRequestParcel();
      parcel.writeString(appId);
      parcel.writeString(origin);
      parcel.writeString(name);
      Parcel reply = this.transactAndRead(17, parcel);
      // The reply is decoded as UserPropertyParcel, the same element type as getUserProperties.
      ArrayList result = reply.createTypedArrayList(UserPropertyParcel.CREATOR);
      reply.recycle();
      return result;
   }

   @Override
   public final void setCurrentScreen(long screenId, String screenName, String screenClass, String appId) {
      Parcel parcel = this.obtainRequestParcel();
      // Wire order is screenId, screenName, screenClass, appId, matching the parameter order.
      parcel.writeLong(screenId);
      parcel.writeString(screenName);
      parcel.writeString(screenClass);
      parcel.writeString(appId);
      this.transactVoid(10, parcel);
   }
}
