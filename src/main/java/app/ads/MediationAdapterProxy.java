/*
 * Client-side binder proxy for a remote mediation adapter. Each method writes its arguments into a
 * request parcel in a fixed order and sends it under a numeric transaction code. Getters read the
 * reply and recycle it. Methods that return interfaces turn the reply's binder into null, an
 * in-process implementation, or a new proxy. The write order and the codes must match what the
 * remote side reads: swapping two writes or two codes would make the remote side decode the
 * arguments wrongly.
 */
package app.ads;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;


import java.util.List;
import ads.client.AdRequestParcel;
import ads.client.AdSizeHolder;
import ads.client.VideoController;
import ads.client.VideoControllerStub;

public final class MediationAdapterProxy extends BinderProxy implements AdServiceInterface4 {
   public MediationAdapterProxy(IBinder binder) {
      super(binder, "com.google.android.gms.ads.internal.mediation.client.IMediationAdapter");
   }

   @Override
   public final ObjectWrapper getView() {
      // Code 2 takes no arguments. Its reply holds one strong binder, which
      // ObjectWrapper.Stub.asInterface turns into the view wrapper.
      Parcel reply = this.transactAndRead(2, this.obtainRequestParcel());
      ObjectWrapper view = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
      // The reply is recycled only after its binder has been read, because a recycled Parcel goes
      // back to the pool and must not be read again.
      reply.recycle();
      return view;
   }

   @Override
   public final void loadInterscrollerAd(ObjectWrapper context, AdSizeHolder adSize, AdRequestParcel request, String adUnit, String params, AdCallbackListener listener) {
      // Code 35 takes, in order: context, ad size, request, ad unit, params and listener. No reply
      // is read.
      Parcel data = this.obtainRequestParcel();
      ParcelUtil.writeStrongInterface(data, context);
      ParcelUtil.writeParcelable(data, adSize);
      ParcelUtil.writeParcelable(data, request);
      data.writeString(adUnit);
      data.writeString(params);
      ParcelUtil.writeStrongInterface(data, listener);
      this.transactVoid(35, data);
   }

   @Override
   public final InterstitialAdContract getInterstitialContract() {
      Parcel reply = this.transactAndRead(36, this.obtainRequestParcel());
      IBinder binder = reply.readStrongBinder();
      InterstitialAdContract ad;
      // A null binder means the remote side returned no interscroller ad, and the method returns
      // null.
      if (binder == null) {
         ad = null;
      } else {
         // queryLocalInterface returns the implementation itself when the binder lives in this
         // process. Otherwise the result fails the instanceof check and a proxy is built around
         // the binder.
         IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationInterscrollerAd");
         if (local instanceof InterstitialAdContract) {
            ad = (InterstitialAdContract)local;
         } else {
            ad = new InterscrollerAdProxy(binder);
         }
      }

      reply.recycle();
      return ad;
   }

   @Override
   public final void showAppOpenAd(ObjectWrapper context) {
      Parcel data = this.obtainRequestParcel();
      ParcelUtil.writeStrongInterface(data, context);
      this.transactVoid(37, data);
   }

   @Override
   public final AdService getAdService() {
      Parcel reply = this.transactAndRead(27, this.obtainRequestParcel());
      IBinder binder = reply.readStrongBinder();
      AdService mapper;
      if (binder == null) {
         mapper = null;
      } else {
         // Uses the same null, local or proxy resolution as getInterstitialContract, for the unified
         // native ad mapper.
         IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IUnifiedNativeAdMapper");
         if (local instanceof AdService) {
            mapper = (AdService)local;
         } else {
            mapper = new UnifiedNativeAdMapperProxy(binder);
         }
      }

      reply.recycle();
      return mapper;
   }

   @Override
   public final void loadInterstitialAd(ObjectWrapper context, AdRequestParcel request, String adUnit, String params, AdCallbackListener listener) {
      // The layout matches loadBannerAd without the ad size (context, request, ad unit, params,
      // listener) and is sent under code 7.
      Parcel data = this.obtainRequestParcel();
      ParcelUtil.writeStrongInterface(data, context);
      ParcelUtil.writeParcelable(data, request);
      data.writeString(adUnit);
      data.writeString(params);
      ParcelUtil.writeStrongInterface(data, listener);
      this.transactVoid(7, data);
   }

   @Override
   public final void loadNativeAd(ObjectWrapper context, AdRequestParcel request, String adUnit, String params, AdCallbackListener listener, ParcelableRequestInfo requestInfo, List keywords) {
      // The layout is the interstitial layout followed by the request info and a keyword string
      // list, sent under code 14. The remote side must read the two extra fields after the
      // listener.
      Parcel data = this.obtainRequestParcel();
      ParcelUtil.writeStrongInterface(data, context);
      ParcelUtil.writeParcelable(data, request);
      data.writeString(adUnit);
      data.writeString(params);
      ParcelUtil.writeStrongInterface(data, listener);
      ParcelUtil.writeParcelable(data, requestInfo);
      data.writeStringList(keywords);
      this.transactVoid(14, data);
   }

   @Override
   public final void initializeRewardedVideo(ObjectWrapper context, AdRequestParcel request, String adUnit, InitCallback callback, String params) {
      // Code 10 takes: context, request, a string slot, callback and params. Here params comes
      // after the callback, unlike the load methods.
      Parcel data = this.obtainRequestParcel();
      ParcelUtil.writeStrongInterface(data, context);
      ParcelUtil.writeParcelable(data, request);
      data.writeString(null);
      ParcelUtil.writeStrongInterface(data, callback);
      data.writeString(params);
      this.transactVoid(10, data);
   }

   @Override
   public final void loadWithRequest(AdRequestParcel request, String adUnit) {
      // Code 11 sends only the request and ad unit, with no context or listener.
      Parcel data = this.obtainRequestParcel();
      ParcelUtil.writeParcelable(data, request);
      data.writeString(adUnit);
      this.transactVoid(11, data);
   }

   @Override
   public final void loadBannerAd(ObjectWrapper context, AdSizeHolder adSize, AdRequestParcel request, String adUnit, String params, AdCallbackListener listener) {
      Parcel data = this.obtainRequestParcel();
      ParcelUtil.writeStrongInterface(data, context);
      ParcelUtil.writeParcelable(data, adSize);
      ParcelUtil.writeParcelable(data, request);
      data.writeString(adUnit);
      data.writeString(params);
      ParcelUtil.writeStrongInterface(data, listener);
      // Has the same argument layout as loadInterscrollerAd. Only the transaction code, 6 rather than 35,
      // tells the remote side which load this is.
      this.transactVoid(6, data);
   }

   @Override
   public final boolean isInitialized() {
      // Code 22's reply carries a single boolean, which is read through ParcelUtil.readBoolean.
      Parcel reply = this.transactAndRead(22, this.obtainRequestParcel());
      boolean result = ParcelUtil.readBoolean(reply);
      reply.recycle();
      return result;
   }

   @Override
   public final void destroy() {
      // destroy (4), showInterstitial (5), resume (8), showVideo (9) and pause (12) all send a
      // request with no arguments and read no reply.
      this.transactVoid(4, this.obtainRequestParcel());
   }

   @Override
   public final void setImmersiveMode(boolean enabled) {
      Parcel data = this.obtainRequestParcel();
      // The flag is written through ParcelUtil.writeBoolean and sent under code 25.
      ParcelUtil.writeBoolean(data, enabled);
      this.transactVoid(25, data);
   }

   @Override
   public final void pause() {
      this.transactVoid(12, this.obtainRequestParcel());
   }

   @Override
   public final NativeContentAdMapperProxy getContentAdMapper() {
      // Code 16 uses the same null, local or proxy resolution. Here the instanceof check tests
      // against the proxy class itself.
      Parcel reply = this.transactAndRead(16, this.obtainRequestParcel());
      IBinder binder = reply.readStrongBinder();
      NativeContentAdMapperProxy mapper;
      if (binder == null) {
         mapper = null;
      } else {
         IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.INativeContentAdMapper");
         if (local instanceof NativeContentAdMapperProxy) {
            mapper = (NativeContentAdMapperProxy)local;
         } else {
            mapper = new NativeContentAdMapperProxy(binder);
         }
      }

      reply.recycle();
      return mapper;
   }

   @Override
   public final void showRewardedAd(ObjectWrapper context) {
      // showAppOpenAd (37), showRewardedAd (30) and setActivityContext (21) each send only the
      // context wrapper.
      Parcel data = this.obtainRequestParcel();
      ParcelUtil.writeStrongInterface(data, context);
      this.transactVoid(30, data);
   }

   @Override
   public final void setActivityContext(ObjectWrapper context) {
      Parcel data = this.obtainRequestParcel();
      ParcelUtil.writeStrongInterface(data, context);
      this.transactVoid(21, data);
   }

   @Override
   public final void loadAppOpenAd(ObjectWrapper context, AdRequestParcel request, String adUnit, AdCallbackListener listener) {
      // App open (28), rewarded (32) and rewarded interstitial (29) loads share one layout:
      // context, request, ad unit, listener, with no params string. Only the code tells them
      // apart.
      Parcel data = this.obtainRequestParcel();
      ParcelUtil.writeStrongInterface(data, context);
      ParcelUtil.writeParcelable(data, request);
      data.writeString(adUnit);
      ParcelUtil.writeStrongInterface(data, listener);
      this.transactVoid(28, data);
   }

   @Override
   public final void initialize(ObjectWrapper context, InitCallback callback, List settings) {
      // Code 23 takes the context, the callback, then the settings as a string list.
      Parcel data = this.obtainRequestParcel();
      ParcelUtil.writeStrongInterface(data, context);
      ParcelUtil.writeStrongInterface(data, callback);
      data.writeStringList(settings);
      this.transactVoid(23, data);
   }

   @Override
   public final void loadRewardedAd(ObjectWrapper context, AdRequestParcel request, String adUnit, AdCallbackListener listener) {
      Parcel data = this.obtainRequestParcel();
      ParcelUtil.writeStrongInterface(data, context);
      ParcelUtil.writeParcelable(data, request);
      data.writeString(adUnit);
      ParcelUtil.writeStrongInterface(data, listener);
      this.transactVoid(32, data);
   }

   @Override
   public final VideoController getVideoController() {
      // Code 26's reply binder is turned into a VideoController through
      // VideoControllerStub.asInterface.
      Parcel reply = this.transactAndRead(26, this.obtainRequestParcel());
      VideoController controller = VideoControllerStub.asInterface(reply.readStrongBinder());
      reply.recycle();
      return controller;
   }

   @Override
   public final void showInterstitial() {
      this.transactVoid(5, this.obtainRequestParcel());
   }

   @Override
   public final void initializeWithVideoCallback(ObjectWrapper context, IPrivacyService service, List configurations) {
      Parcel data = this.obtainRequestParcel();
      // The configurations list is written with writeTypedList, so its elements must be
      // Parcelable.
      ParcelUtil.writeStrongInterface(data, context);
      ParcelUtil.writeStrongInterface(data, service);
      data.writeTypedList(configurations);
      this.transactVoid(31, data);
   }

   @Override
   public final void showVideo() {
      this.transactVoid(9, this.obtainRequestParcel());
   }

   @Override
   public final VersionInfo2 getSdkVersion() {
      // Code 33's reply holds one parcelable, which is read with VersionInfo2.CREATOR.
      Parcel reply = this.transactAndRead(33, this.obtainRequestParcel());
      VersionInfo2 info = (VersionInfo2)ParcelUtil.readParcelable(reply, VersionInfo2.CREATOR);
      reply.recycle();
      return info;
   }

   @Override
   public final VersionInfo2 getAdapterVersion() {
      // Uses code 34. getSdkVersion uses 33 with the same reply layout.
      Parcel reply = this.transactAndRead(34, this.obtainRequestParcel());
      VersionInfo2 info = (VersionInfo2)ParcelUtil.readParcelable(reply, VersionInfo2.CREATOR);
      reply.recycle();
      return info;
   }

   @Override
   public final AppInstallAdAssets getAppInstallAdAssets() {
      // Code 15 uses the same null, local or proxy resolution, building an AppInstallAdAssets
      // around a remote binder.
      Parcel reply = this.transactAndRead(15, this.obtainRequestParcel());
      IBinder binder = reply.readStrongBinder();
      AppInstallAdAssets mapper;
      if (binder == null) {
         mapper = null;
      } else {
         IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.INativeAppInstallAdMapper");
         if (local instanceof AppInstallAdAssets) {
            mapper = (AppInstallAdAssets)local;
         } else {
            mapper = new AppInstallAdAssets(binder);
         }
      }

      reply.recycle();
      return mapper;
   }

   @Override
   public final boolean isRewardedVideoReady() {
      // Code 13's reply carries one boolean, read the same way as in isInitialized.
      Parcel reply = this.transactAndRead(13, this.obtainRequestParcel());
      boolean result = ParcelUtil.readBoolean(reply);
      reply.recycle();
      return result;
   }

   @Override
   public final void resume() {
      this.transactVoid(8, this.obtainRequestParcel());
   }

   @Override
   public final void loadBannerAdWithoutExtras(ObjectWrapper context, AdSizeHolder adSize, AdRequestParcel request, String adUnit, AdCallbackListener listener) {
      // The layout is loadBannerAd's without the params string, sent under code 1.
      Parcel data = this.obtainRequestParcel();
      ParcelUtil.writeStrongInterface(data, context);
      ParcelUtil.writeParcelable(data, adSize);
      ParcelUtil.writeParcelable(data, request);
      data.writeString(adUnit);
      ParcelUtil.writeStrongInterface(data, listener);
      this.transactVoid(1, data);
   }

   @Override
   public final void loadRewardedInterstitialAd(ObjectWrapper context, AdRequestParcel request, String adUnit, AdCallbackListener listener) {
      Parcel data = this.obtainRequestParcel();
      ParcelUtil.writeStrongInterface(data, context);
      ParcelUtil.writeParcelable(data, request);
      data.writeString(adUnit);
      ParcelUtil.writeStrongInterface(data, listener);
      this.transactVoid(29, data);
   }

   @Override
   public final void loadAdWithExtras(AdRequestParcel request, String adUnit, String params) {
      // Code 20 sends the request, ad unit and params with no context or listener.
      Parcel data = this.obtainRequestParcel();
      ParcelUtil.writeParcelable(data, request);
      data.writeString(adUnit);
      data.writeString(params);
      this.transactVoid(20, data);
   }

   @Override
   public final Bundle getBannerAdapterInfo() {
      // The banner (17), interstitial (18) and general (19) adapter info getters differ only in
      // the code they pass to readBundle.
      return readBundle(17);
   }

   @Override
   public final Bundle getInterstitialAdapterInfo() {
      return readBundle(18);
   }

   @Override
   public final Bundle getAdapterInfo() {
      return readBundle(19);
   }

   private Bundle readBundle(int code) {
      // Sends an argument-free request under the given code and reads one Bundle from the reply,
      // using Bundle.CREATOR.
      Parcel reply = this.transactAndRead(code, this.obtainRequestParcel());
      Bundle bundle = (Bundle) ParcelUtil.readParcelable(reply, Bundle.CREATOR);
      reply.recycle();
      return bundle;
   }

   @Override
   public final RemoteServiceApi getCustomAdProxy() {
      Parcel reply = this.transactAndRead(24, this.obtainRequestParcel());
      IBinder binder = reply.readStrongBinder();
      // Recycling before resolving the binder works here because the binder has already been read
      // out of the reply.
      reply.recycle();
      if (binder == null) {
         return null;
      }
      IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
      return local instanceof RemoteServiceApi ? (RemoteServiceApi) local : new NativeAdProxy(binder);
   }
}
