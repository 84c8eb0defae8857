/*
 * Manages a single interstitial ad for one ad unit. loadAd checks the thread and the app ID and
 * refuses while a live ad is held. It then passes the request to AdLoader2 together with a
 * LoadCallbackAdapter, and the resulting ComponentImpl is kept in loadedAd, which
 * showInterstitial, setViewWrapper, pause, resume and destroy act on. Errors and listeners go
 * through the shared AdEventForwarder2. Most state-touching methods are synchronized on the
 * instance, and many begin with a main-thread check. Many listener and option setters inherited
 * from the base class have empty bodies.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import ads.ServiceLocator;
import ads.core.DebugHelper;
import app.common.Preconditions;
import ads.client.AdServiceRegistry;
import ads.client.AdCallbackHolder;
import ads.client.AdClickListener2;
import ads.client.AdErrorListener;
import ads.client.AdMetadataListener;
import ads.client.AdOpenListener;
import ads.client.AdRequestParcel;
import ads.client.AdSizeHolder;
import adsapi.VideoOptions;
import ads.client.AdStateHolder;
import ads.client.LiteAdManagerBase;
import ads.client.VideoController;

public final class InterstitialAdManager extends LiteAdManagerBase {
   public final String adUnitId;
   public final Context context;
   public final AdLoader2 adManager;
   public final CallbackDispatcher adListenerHolder;
   public final AdEventForwarder2 eventForwarder;
   public final AdSizeHolder adSize;
   public final VersionInfo requestInfo;
   /**
    * Passed to show on every display. It starts from the immersive-mode flag read in the
    * constructor and changes only through setImmersiveModeEnabled.
    */
   public boolean immersiveMode;
   /**
    * Null until an ad is installed through setLoadedAd; loadAd sets it to null again just before a
    * new request.
    */
   public ComponentImpl loadedAd;

   public InterstitialAdManager(Context context, AdSizeHolder adSize, String adUnitId, AdLoader2 adManager, AdEventForwarder2 eventForwarder, CallbackDispatcher adListenerHolder, VersionInfo requestInfo) {
      this.adSize = adSize;
      this.adUnitId = adUnitId;
      this.context = context;
      this.adManager = adManager;
      this.eventForwarder = eventForwarder;
      this.adListenerHolder = adListenerHolder;
      this.requestInfo = requestInfo;
      this.immersiveMode = (Boolean)AdServiceRegistry.getInstance().get(FeatureFlags3.immersiveModeFlag);
   }

   /**
    * Static accessors over loadedAd for use from outside the instance; they do not take the
    * manager's lock.
    */
   public static void setLoadedAd(InterstitialAdManager manager, ComponentImpl loadedAd) {
      manager.loadedAd = loadedAd;
   }

   public static ComponentImpl getLoadedAd(InterstitialAdManager manager) {
      return manager.loadedAd;
   }

   @Override
   public final synchronized String getAdUnitId() {
      return this.adUnitId;
   }

   @Override
   public final synchronized boolean isReady() {
      return this.adManager.isReadyForShow();
   }

   @Override
   public final synchronized String getMediationAdapterClassName() {
      // Reports the store's response id, the same value getResponseId returns, or null when no ad
      // or no store is present.
      RequestContext ad = this.loadedAd;
      if (ad != null && ad.getStore() != null) {
         return ad.getStore().getResponseId();
      }
      return null;
   }

   @Override
   public final void setManualImpressionsEnabled(boolean enabled) {
   }

   @Override
   public final synchronized void setImmersiveModeEnabled(boolean immersiveMode) {
      Preconditions.checkMainThread("setImmersiveMode must be called on the main UI thread.");
      this.immersiveMode = immersiveMode;
   }

   @Override
   public final synchronized void showInterstitial() {
      Preconditions.checkMainThread("showInterstitial must be called on the main UI thread.");
      ComponentImpl ad = this.loadedAd;
      // Without a loaded ad nothing is shown: a warning is logged and an error from
      // AdErrorFactory.create with code 9 goes to reportShowError.
      if (ad == null) {
         AdLog.warn("Interstitial can not be shown before loaded.");
         this.eventForwarder.reportShowError(AdErrorFactory.create(9, null, null));
      } else {
         // No activity is passed here; setViewWrapper is the path that supplies one.
         ad.show(this.immersiveMode, null);
      }

   }

   @Override
   public final synchronized void pause() {
      Preconditions.checkMainThread("pause must be called on the main UI thread.");
      RequestContext ad = this.loadedAd;
      if (ad != null) {
         // pause forwards to the ad cache's notifyCreate, and resume below forwards to
         // notifyResume; both do nothing when no ad is held.
         ad.getCache().notifyCreate(null);
      }
   }

   @Override
   public final synchronized void resume() {
      Preconditions.checkMainThread("resume must be called on the main UI thread.");
      RequestContext ad = this.loadedAd;
      if (ad != null) {
         ad.getCache().notifyResume(null);
      }
   }

   @Override
   public final synchronized String getResponseId() {
      RequestContext ad = this.loadedAd;
      if (ad != null && ad.getStore() != null) {
         return ad.getStore().getResponseId();
      }
      return null;
   }

   @Override
   public final synchronized ads.client.AdViewHolder getAdViewHolder() {
      // Returns the store only when the ad-info flag is on and an ad is held, and null otherwise.
      if (!(Boolean)AdServiceRegistry.getInstance().get(FeatureFlags3.adInfoFlag)) {
         return null;
      }
      RequestContext ad = this.loadedAd;
      if (ad == null) {
         return null;
      }
      return ad.getStore();
   }

   @Override
   public final void setContentUrl(String contentUrl) {
   }

   @Override
   public final void setAdEventListener(ads.client.AdEventListener listener) {
      Preconditions.checkMainThread("setAdListener must be called on the main UI thread.");
      this.eventForwarder.setAdListener(listener);
   }

   @Override
   public final ads.client.AdEventListener getAdEventListener() {
      return this.eventForwarder.getAdListenerHolder();
   }

   /**
    * Size comes only from the constructor: setAdSize ignores its argument and getAdSize returns
    * null.
    */
   @Override
   public final void setAdSize(AdSizeHolder adSize) {
   }

   @Override
   public final AdSizeHolder getAdSize() {
      return null;
   }

   @Override
   public final void setAdListenerAdapter(ads.client.AdListenerAdapter listener) {
   }

   @Override
   public final void registerService(AdServiceInterface2 listener, String id) {
   }

   @Override
   public final void setAdServiceInterface3(AdServiceInterface3 listener) {
   }

   public final void setInAppPurchaseListener(InAppPurchaseListener listener) {
   }

   @Override
   public final synchronized void setCustomRenderedAdLoadedListener(CustomRenderedAdLoadedListener listener) {
      Preconditions.checkMainThread("setOnCustomRenderedAdLoadedListener must be called on the main UI thread.");
      this.adManager.setCustomRenderedListener(listener);
   }

   @Override
   public final void setStateCallback(StateCallback callback) {
      this.adListenerHolder.setStateCallback(callback);
   }

   @Override
   public final void setAdMetadataListener(AdMetadataListener listener) {
      // Only the thread check runs here; the listener is not stored.
      Preconditions.checkMainThread("setAdMetadataListener must be called on the main UI thread.");
   }

   @Override
   public final void setAdHostInterface(AdHostInterface listener) {
      // The cast requires the host interface object to also be an AdErrorListener; any other type
      // throws ClassCastException.
      this.eventForwarder.setErrorListener((AdErrorListener) listener);
   }

   @Override
   public final VideoController getVideoController() {
      return null;
   }

   @Override
   public final void setClickListener(AdClickListener2 listener) {
   }

   @Override
   public final void setAdStateHolder(AdStateHolder listener) {
      Preconditions.checkMainThread("setAppEventListener must be called on the main UI thread.");
      this.eventForwarder.setAppEventHolder(listener);
   }

   public final void setVideoOptions(VideoOptions options) {
   }

   @Override
   public final void setAdCallbackHolder(AdCallbackHolder paidEventHolder) {
      Preconditions.checkMainThread("setPaidEventListener must be called on the main UI thread.");
      this.eventForwarder.setPaidEventListener(paidEventHolder);
   }

   @Override
   public final ObjectWrapper getViewWrapper() {
      return null;
   }

   @Override
   public final void loadAdWithCallback(AdRequestParcel request, ads.client.AdLoadCallback callback) {
      // The callback is set on the forwarder before loadAd runs, so errors reported during the
      // load reach it.
      this.eventForwarder.setLoadCallback(callback);
      this.loadAd(request);
   }

   public final synchronized boolean isLoaded() {
      Preconditions.checkMainThread("isLoaded must be called on the main UI thread.");
      return this.hasLoadedAd();
   }

   @Override
   public final synchronized boolean loadAd(AdRequestParcel request) {
      boolean offMainThreadAllowed;
      // Loading may skip the main-thread requirement only when both the global gate and the render
      // flag are on.
      if ((Boolean)FeatureGates.ENABLED.get() && (Boolean)AdServiceRegistry.getInstance().get(FeatureFlags3.renderFlag)) {
         offMainThreadAllowed = true;
      } else {
         offMainThreadAllowed = false;
      }

      // Older clients still get the main-thread check: with clientVersion 5 and a flag minimum of
      // 10, the check runs even when off-main loading is allowed.
      if (this.requestInfo.clientVersion < (Integer)AdServiceRegistry.getInstance().get(FeatureFlags3.minVersionFlag) || !offMainThreadAllowed) {
         Preconditions.checkMainThread("loadAd must be called on the main UI thread.");
      }

      ServiceLocator.getViewUtils();
      // The load fails at once when DebugHelper reports the app ID missing and the request has no
      // appId either. Error code 4 is reported if a forwarder exists, and false is returned.
      if (DebugHelper.isAppIdMissing(this.context) && request.appId == null) {
         AdLog.error("Failed to load the ad because app ID is missing.");
         AdEventForwarder2 forwarder = this.eventForwarder;
         if (forwarder != null) {
            forwarder.reportError(AdErrorFactory.create(4, null, null));
         }
         return false;
      } else if (this.hasLoadedAd()) {
         return false;
      } else {
         // Reaching this point means loadedAd is null or destroyed, so clearing it drops only a
         // stale ad. The request token is registered for this context first.
         AdIdRegistrar.register(this.context, request.requestToken);
         this.loadedAd = null;
         // The result is whatever adManager.load returns. RequestHolder carries this manager's ad
         // size, and LoadCallbackAdapter is bound to this manager.
         return this.adManager.load(request, this.adUnitId, new RequestHolder(this.adSize), new LoadCallbackAdapter(this));
      }
   }

   public final synchronized boolean hasLoadedAd() {
      ComponentImpl ad = this.loadedAd;
      // isLoaded and loadAd both rely on this test: an ad counts only while it exists and is not
      // destroyed.
      return ad != null && !ad.isDestroyed();
   }

   public final void setUserIdentifier(String identifier) {
   }

   @Override
   public final void setUserId(String userId) {
   }

   @Override
   public final void setAdOpenListener(AdOpenListener listener) {
   }

   @Override
   public final synchronized void destroy() {
      // destroy forwards notifyStart to the ad's cache but leaves loadedAd in place, so
      // hasLoadedAd then depends on the ad's own isDestroyed.
      Preconditions.checkMainThread("destroy must be called on the main UI thread.");
      RequestContext ad = this.loadedAd;
      if (ad != null) {
         ad.getCache().notifyStart(null);
      }

   }

   @Override
   public final Bundle getExtras() {
      Preconditions.checkMainThread("getAdMetadata must be called on the main UI thread.");
      // Returns a new empty Bundle on each call; no metadata is collected.
      return new Bundle();
   }

   public final AdStateHolder getAppEventListener() {
      return this.eventForwarder.getAppEventHolder();
   }

   @Override
   public final void setAdRequestHolder(ads.client.AdRequestHolder options) {
   }

   @Override
   public final synchronized void setViewWrapper(ObjectWrapper activityWrapper) {
      // Handles a missing ad the same way as showInterstitial. Otherwise the wrapper is unwrapped
      // and cast to Activity, which throws ClassCastException for any other object.
      if (this.loadedAd == null) {
         AdLog.warn("Interstitial can not be shown before loaded.");
         this.eventForwarder.reportShowError(AdErrorFactory.create(9, null, null));
         return;
      }
      Activity activity = (Activity) ObjectUnwrapper.unwrap(activityWrapper);
      this.loadedAd.show(this.immersiveMode, activity);
   }

   /** Whether a load is in progress. */
   @Override
   public final synchronized boolean isLoading() {
      return this.adManager.isLoading();
   }

   @Override
   public final ads.client.AdInfo getAdInfo() {
      return null;
   }

   @Override
   public final void stopLoading() {
   }

   @Override
   public final void setAdViewHolder(ads.client.AdViewHolder responseInfo) {
   }

   @Override
   public final void setAdClickHandler(ads.client.AdClickHandler handler) {
   }

   @Override
   public final void setAdServiceInterface(AdServiceInterface listener) {
   }

   @Override
   public final void setCallback(ads.client.AdLoadListener callback) {
   }
}
