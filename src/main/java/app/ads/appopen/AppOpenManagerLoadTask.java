/*
 * Runnable that loads an app-open ad from an AppOpenRequest instead of an AdRequest. Otherwise it
 * follows the same path as the AdRequest task: it builds an AdLoader3 and calls load, and an
 * IllegalStateException is reported and not rethrown.
 */
package app.ads.appopen;

import android.content.Context;

import app.ads.AdLoader3;
import app.ads.ErrorReporter;

import appevents.AppOpenRequest;

public final class AppOpenManagerLoadTask
   implements Runnable {

   public final Context context;

   public final String adUnitId;

   public final AppOpenRequest adRequest;

   public final int orientation;

   public final AppOpenAdLoader.AppOpenAdLoadCallback callback;

   public AppOpenManagerLoadTask(Context context,
                                 String adUnitId,
                                 AppOpenRequest request,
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
      String path = this.adUnitId;
      try {
         // The AppOpenRequest is unwrapped to its internal request. The callback receives the load
         // result.
         AdLoader3 adLoader = new AdLoader3(
            context,
            path,
            adRequest.getInternalRequest(),
            orientation,
            callback
         );
         adLoader.load();
      } catch (IllegalStateException ex) {
         // The tag "AppOpenAdManager.load" keeps these reports apart from those of the AdRequest
         // task.
         ErrorReporter.getInstance(context)
            .report(
               ex,
               "AppOpenAdManager.load"
            );
      }
   }
}
