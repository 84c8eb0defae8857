package app.ads.admob;

import adcore.FullScreenContentCallback;
import adcore.LoadAdError;

import app.ads.interstitial.InterstitialAdBase;
import app.ads.interstitial.InterstitialAdLoadCallback;

import com.google.ads.mediation.AbstractAdViewAdapter;

import mediation.MediationListener;

public final class InterstitialLoadCallbackBridge extends InterstitialAdLoadCallback {

   public final AbstractAdViewAdapter adapter;

   public final MediationListener listener;

   public InterstitialLoadCallbackBridge(AbstractAdViewAdapter adapter,
                                         MediationListener listener) {
      this.adapter = adapter;
      this.listener = listener;
   }

   @Override
   public final void onAdLoaded(InterstitialAdBase ad) {
      AbstractAdViewAdapter adapter = this.adapter;
      // The adapter keeps the loaded ad in mInterstitialAd.
      adapter.mInterstitialAd = ad;
      // The full-screen callback is set before the listener hears about the load. A show started
      // from within onAdLoaded therefore still reports opened and closed.
      FullScreenContentCallback callback = new AdapterUnsubscriber(adapter, listener);
      ad.setFullScreenContentCallback(callback);
      listener.onAdLoaded(adapter);
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError obj) {
      // On failure nothing is stored on the adapter; only the error reaches the listener.
      listener.onAdFailedToLoad(adapter, obj);
   }
}
