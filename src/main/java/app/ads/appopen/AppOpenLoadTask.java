/*
 * Runnable that loads an app-open ad away from the caller's thread. The constructor captures
 * everything the load needs, and run builds an AdLoader3 from it and starts the load. An
 * IllegalStateException during setup or load is reported and not rethrown, so the executor thread
 * survives it.
 */
package app.ads.appopen;

import adcore.AdRequest;

import android.content.Context;

import app.ads.AdLoader3;
import app.ads.ErrorReporter;

public final class AppOpenLoadTask
   implements Runnable {

   public final Context context;

   public final String adUnitId;

   public final AdRequest adRequest;

   /**
    * The orientation value is passed to AdLoader3 unchanged.
    */
   public final int orientation;

   public final AppOpenAdLoader.AppOpenAdLoadCallback callback;

   public AppOpenLoadTask(Context context,
                          String adUnitId,
                          AdRequest request,
                          int orientation,
                          AppOpenAdLoader.AppOpenAdLoadCallback callback) {
      this.context = context;
      this.adUnitId = adUnitId;
      this.adRequest = request;
      this.orientation = orientation;
      this.callback = callback;
   }

   @Override
   public final void run() {
      Context context = this.context;
      String adUnitId = this.adUnitId;
      AdRequest request = this.adRequest;
      int orientation = this.orientation;
      AppOpenAdLoader.AppOpenAdLoadCallback callback = this.callback;
      try {
         // The public AdRequest is unwrapped into its internal form for the loader.
         AdLoader3 loader = new AdLoader3(
            context,
            adUnitId,
            request.getInternalRequest(),
            orientation,
            callback
         );
         loader.load();
      } catch (IllegalStateException ex) {
         // Only IllegalStateException is caught; other exceptions leave run. The tag
         // "AppOpenAd.load" marks the report's origin.
         ErrorReporter.getInstance(context)
            .report(
               ex,
               "AppOpenAd.load"
            );
      }
   }
}
