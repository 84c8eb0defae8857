package app.ads.appopen;

import adcore.AdLoadCallback;
import adcore.FullScreenContentCallback;
import adcore.ResponseInfo;
import adsapi.AdMetadataListener;

import android.app.Activity;

/**
 * The app's app-open ad: AppOpenLoadTask loads it and hands it to an {@link AppOpenAdLoadCallback};
 * the app then shows it over one of its activities.
 */
public abstract class AppOpenAdLoader {

   /** The callback of the full-screen content shown by {@link #show}. */
   public abstract void setLoadCallback(FullScreenContentCallback callback);

   public abstract ResponseInfo getResponseInfo();

   public abstract void show(Activity activity);

   public abstract void setMetadataListener(AdMetadataListener listener);

   /** Whether the ad is shown in immersive mode. */
   public abstract void setEnabled(boolean immersive);

   /** Told how the load of an app-open ad ended. */
   public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAdLoader> {
   }
}
