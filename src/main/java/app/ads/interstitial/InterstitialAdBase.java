/*
 * Base type for a loaded interstitial. Its static load checks the arguments and the thread, then
 * picks a path. It either queues an InterstitialLoadTask on the background executor or loads
 * through AdProxy at once; both paths deliver the result to the given callback. Subclasses provide
 * listener setup, the response info, immersive mode and show.
 */
package app.ads.interstitial;

import ads.client.AdServiceRegistry;

import adsapi.AdMetadataListener;
import adcore.AdRequest;
import adcore.FullScreenContentCallback;
import adcore.ResponseInfo;

import app.common.Preconditions;

import android.app.Activity;
import android.content.Context;

import app.ads.AdFlags;
import app.ads.AdProxy;
import app.ads.FeatureFlags3;
import app.ads.TaskExecutors;

public abstract class InterstitialAdBase {

   public static void load(Context context,
                           String adUnitId,
                           AdRequest request,
                           InterstitialAdLoadCallback callback) {
      String path;
      // Each null argument fails here with its own message before any loading starts.
      Preconditions.checkNotNull(context, "Context cannot be null.");
      Preconditions.checkNotNull(adUnitId, "AdUnitId cannot be null.");
      Preconditions.checkNotNull(request, "AdRequest cannot be null.");
      Preconditions.checkNotNull(callback, "LoadCallback cannot be null.");
      path = "#008 Must be called on the main UI thread.";

      // Calling load off the main thread fails the check with the message held in path.
      Preconditions.checkMainThread(path);
      // The flags are initialized before they are read on the next line.
      FeatureFlags3.initialize(context);
      // The background path is taken only when both the global flag and the registry's
      // interstitial flag are true; otherwise the load runs on the calling main thread.
      if ((Boolean) AdFlags.BACKGROUND_LOAD.get() && (Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.INTERSTITIAL_BACKGROUND_LOAD)) {
         TaskExecutors.BACKGROUND.execute(new InterstitialLoadTask(context,
            adUnitId,
            request,
            callback));
      } else {
         // The direct path has no try block, so an IllegalStateException here reaches the caller
         // instead of the error reporter.
         new AdProxy(context, adUnitId).loadAd(request.getInternalRequest(), callback);
      }
   }

   public abstract void setAdListener(AdMetadataListener listener);

   public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

   public abstract ResponseInfo getResponseInfo();

   public abstract void setImmersiveMode(boolean enable);

   public abstract void show(Activity context);
}
