/*
 * Runnable used by the background path of the interstitial load. It creates an AdProxy for the ad
 * unit and loads the internal request into the callback. An IllegalStateException is caught and
 * reported, so it is not thrown on the executor thread.
 */
package app.ads.interstitial;

import adcore.AdRequest;

import android.content.Context;

import app.ads.AdProxy;
import app.ads.ErrorReporter;

public final class InterstitialLoadTask
   implements Runnable {

   public final Context context;

   public final String adUnitId;

   public final AdRequest adRequest;

   public final InterstitialAdLoadCallback callback;

   public InterstitialLoadTask(Context context,
                               String adUnitId,
                               AdRequest adRequest,
                               InterstitialAdLoadCallback callback) {
      this.context = context;
      this.adUnitId = adUnitId;
      this.adRequest = adRequest;
      this.callback = callback;
   }

   @Override
   public final void run() {
      Context context = this.context;
      String adUnitId = this.adUnitId;
      AdRequest request = this.adRequest;
      InterstitialAdLoadCallback callback = this.callback;
      try {
         // A new proxy is created for each run; nothing is shared between loads.
         AdProxy proxy = new AdProxy(context,
            adUnitId);
         proxy.loadAd(request.getInternalRequest(), callback);
      } catch (IllegalStateException ex) {
         // The report is tagged "InterstitialAd.load"; exceptions of other types are not caught.
         ErrorReporter.getInstance(context)
            .report(ex, "InterstitialAd.load");
      }
   }
}
