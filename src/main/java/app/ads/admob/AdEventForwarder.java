/*
 * Relays banner ad events to a BannerListener. Each callback from the ad SDK calls the listener
 * method of the same name and passes the stored adapter as the first argument. The class extends
 * VideoControllerListener and also takes app events and clicks, so one instance can be registered
 * for all three kinds of event.
 */
package app.ads.admob;

import adcore.LoadAdError;
import adcore.VideoControllerListener;

import appevents.AppEventListener;

import ads.client.AdClickListener;

import com.google.ads.mediation.AbstractAdViewAdapter;

import mediation.BannerListener;

public final class AdEventForwarder
   extends VideoControllerListener
   implements AppEventListener,
   AdClickListener {

   /**
    * Passed as the source argument of every forwarded call, so the listener can tell which adapter
    * the event belongs to.
    */
   public final AbstractAdViewAdapter adapter;

   public final BannerListener listener;

   public AdEventForwarder(AbstractAdViewAdapter adapter, BannerListener listener) {
      this.adapter = adapter;
      this.listener = listener;
   }

   @Override
   public final void onAdLoaded() {
      listener.onAdLoaded(this.adapter);
   }

   @Override
   public final void onAdImpression() {
      listener.onAdImpression(this.adapter);
   }

   @Override
   public final void onAdOpened() {
      listener.onAdOpened(this.adapter);
   }

   @Override
   public final void onAdClosed() {
      listener.onAdClosed(this.adapter);
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError LoadAdError) {
      listener.onAdFailedToLoad(this.adapter, LoadAdError);
   }

   @Override
   public final void onAdClicked() {
      listener.onAdClicked(this.adapter);
   }

   @Override
   public final void onAppEvent(String name, String info) {
      // Name and info are passed on unchanged.
      listener.onAppEvent(this.adapter, name, info);
   }
}
