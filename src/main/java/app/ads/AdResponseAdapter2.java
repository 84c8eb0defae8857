/*
 * Presents a native ad through the UnifiedNativeAdStub methods by splitting each call between two
 * objects. Lifecycle, listener, callback and extras calls go to the controller, and content
 * getters read from the data holder. getAdvertiser alone answers from the stored unit id.
 * getAdSize returns the controller's view holder only while a registry flag is on. isReady and
 * getAdapterList both depend on the holder's extra list being non-empty and its video controller
 * being non-null.
 */
package app.ads;

import android.os.Bundle;

import java.util.Collections;
import java.util.List;

import ads.client.AdCallbackHolder;
import ads.client.AdIdSource;
import ads.client.AdServiceRegistry;
import ads.client.AdViewHolder;
import app.ads.MediaInfoService;
import ads.client.PaidEventHandler;
import app.ads.ObjectWrapper;
import app.ads.ObjectUnwrapper;

public final class AdResponseAdapter2 extends UnifiedNativeAdStub {
   public final NativeAdController adHandler;
   /**
    * Content getters read holder methods of other names, e.g. getHeadline reads getCallToAction
    * and getMediationId reads getHeadline, so check each pairing before changing one.
    */
   public final NativeAdHolder adData;
   public final String adUnitId;

   public AdResponseAdapter2(String adUnitId, NativeAdController adHandler,
         NativeAdHolder adData) {
      this.adUnitId = adUnitId;
      this.adHandler = adHandler;
      this.adData = adData;
   }

   @Override
   public final void setAppEventListener(AdIdSource adIdSource) {
      this.adHandler.setAppEventListener(adIdSource);
   }

   @Override
   public final String getCategory() {
      return this.adData.getBody();
   }

   @Override
   public final boolean loadAd(Bundle params) {
      return this.adHandler.loadAd(params);
   }

   @Override
   public final void destroy() {
      this.adHandler.destroy();
   }

   @Override
   public final void pause() {
      this.adHandler.pause();
   }

   @Override
   public final void setListener(AdEventListener listener) {
      this.adHandler.setListener(listener);
   }

   @Override
   public final boolean isLoading() {
      return this.adHandler.isLoading();
   }

   @Override
   public final void initialize() {
      this.adHandler.initialize();
   }

   @Override
   public final void resume() {
      this.adHandler.resume();
   }

   @Override
   public final void recordImpression(Bundle params) {
      this.adHandler.recordImpression(params);
   }

   @Override
   public final VideoControlHandle getVideoController() {
      // Chains through getVideoControl with no null check, so a null from it throws
      // NullPointerException here.
      VideoControlHandle controller = this.adHandler.getVideoControl().getController();
      return controller;
   }

   @Override
   public final NativeAdData getAdManager() {
      return this.adData.getAdData();
   }

   @Override
   public final AdViewHolder getAdSize() {
      Flag fixedOffsetFlag = FeatureFlags3.AD_VIEW_HOLDER_ENABLED;
      // The flag value is cast to Boolean and unboxed; when it is false the caller gets null, not
      // a view holder.
      return (Boolean) AdServiceRegistry.getInstance().get(fixedOffsetFlag)
            ? this.adHandler.getAdViewHolder() : null;
   }

   @Override
   public final String getHeadline() {
      return this.adData.getCallToAction();
   }

   @Override
   public final List getImages() {
      return this.adData.getImages();
   }

   @Override
   public final String getBody() {
      return this.adData.getAdvertiser();
   }

   @Override
   public final AdInfo getIcon() {
      return this.adData.getAdInfo();
   }

   @Override
   public final double getStarRating() {
      return this.adData.getStarRating();
   }

   @Override
   public final String getStore() {
      return this.adData.adInfo();
   }

   @Override
   public final String getPrice() {
      return this.adData.getPrice();
   }

   @Override
   public final String getAdvertiser() {
      // The advertiser comes from the constructor's unit id, not from the data holder.
      return this.adUnitId;
   }

   @Override
   public final MediaInfoService getMediaContent() {
      return this.adData.getIcon();
   }

   @Override
   public final void setCallback(AdCallbackHolder callback) {
      this.adHandler.setCallback(callback);
   }

   @Override
   public final void setOnPaidEvent(PaidEventHandler flagValue) {
      this.adHandler.setOnPaidEvent(flagValue);
   }

   @Override
   public final ObjectWrapper getMediationAdapter() {
      return this.adData.getLogoRef();
   }

   @Override
   public final String getMediationId() {
      return this.adData.getHeadline();
   }

   @Override
   public final ObjectWrapper getOverrideAdapter() {
      // Wraps the controller itself, not the data holder.
      Object adapter = this.adHandler;
      return ObjectUnwrapper.wrap(adapter);
   }

   @Override
   public final Bundle getExtras() {
      return this.adData.getExtras();
   }

   @Override
   public final void setAdapterExtras(Bundle flagValue) {
      this.adHandler.setAdapterExtras(flagValue);
   }

   @Override
   public final boolean isReady() {
      // Ready needs both a non-empty extra list and a video controller.
      return !this.adData.extraList().isEmpty()
            && this.adData.getVideoController() != null;
   }

   @Override
   public final List getAdapterList() {
      // When not ready this yields an empty list, so the holder's list is exposed only while a
      // video controller is present.
      List images = this.isReady() ? this.adData.extraList() : Collections.emptyList();
      return images;
   }
}
