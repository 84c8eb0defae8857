/*
 * Relays native ad events to a NativeAdListener, always passing the stored adapter as the first
 * argument. It implements the loaded, click and impression listener interfaces and extends
 * VideoControllerListener, so one instance can be registered for every native event source. Load
 * results go through a conversion step before they reach the listener, while all other events are
 * passed on as they arrive.
 */
package app.ads.admob;

import adcore.LoadAdError;
import adcore.VideoControllerListener;

import nativead.NativeCallbacks;
import nativead.UnifiedNativeAd;

import com.google.ads.mediation.AbstractAdViewAdapter;

import mediation.NativeAdListener;

public final class NativeAdEventForwarder
   extends VideoControllerListener
   implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener,
   NativeCallbacks.ClickListener,
   NativeCallbacks.ImpressionListener {

   /**
    * Identifies the source in each forwarded call.
    */
   public final AbstractAdViewAdapter adapter;

   public final NativeAdListener listener;

   public NativeAdEventForwarder(AbstractAdViewAdapter adapter, NativeAdListener listener) {
      this.adapter = adapter;
      this.listener = listener;
   }

   @Override
   public final void onAdClicked() {
      listener.onAdClicked(this.adapter);
   }

   @Override
   public final void onAdClosed() {
      listener.onAdClosed(this.adapter);
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError adError) {
      listener.onAdFailedToLoad(this.adapter, adError);
   }

   @Override
   public final void onAdImpression() {
      listener.onAdImpression(this.adapter);
   }

   @Override
   public final void onAdLeftApplication() {
      listener.onAdLeftApplication(this.adapter);
   }

   @Override
   public final void onAdOpened() {
      listener.onAdOpened(this.adapter);
   }

   @Override
   public final void onNativeClick(NativeCallbacks result) {
      // The NativeCallbacks object from the SDK goes to the listener as is.
      listener.onNativeClick(this.adapter, result);
   }

   @Override
   public final void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
      // Each loaded ad is wrapped in a new NativeAdMapper, which copies its assets, and the
      // listener receives the mapper instead of the raw ad.
      listener.onAdLoaded(this.adapter, new NativeAdMapper(ad));
   }

   @Override
   public final void onCustomClick(NativeCallbacks ad, String id) {
      // The custom click id is passed through as given.
      listener.onCustomClick(this.adapter, ad, id);
   }
}
