/*
 * Tracks whether the app's UI is in the background, using one shared instance fed by activity
 * lifecycle and memory-trim callbacks once register has hooked it into the Application. A
 * UI-hidden trim sets inBackground, and a created or resumed activity clears it. Each real change,
 * detected with compareAndSet, notifies the listeners once. hasActivity marks that the state was
 * set by a callback or by the one-time process check in checkBackgroundState, so the process
 * importance is applied at most once.
 */
package app.api.internal;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

import app.util.SdkVersions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ForegroundTracker implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
   public static final ForegroundTracker INSTANCE = new ForegroundTracker();
   public final AtomicBoolean inBackground = new AtomicBoolean();
   public final AtomicBoolean hasActivity = new AtomicBoolean();
   public final ArrayList listeners = new ArrayList();
   /**
    * Guarded by the INSTANCE lock, this flag stops register from adding the callbacks a second
    * time on repeat calls.
    */
   public boolean registered = false;

   public static ForegroundTracker getInstance() {
      return INSTANCE;
   }

   public static void register(Application application) {
      synchronized (INSTANCE) {
         if (!INSTANCE.registered) {
            application.registerActivityLifecycleCallbacks(INSTANCE);
            application.registerComponentCallbacks(INSTANCE);
            INSTANCE.registered = true;
         }
      }
   }

   /**
    * Listeners run on the calling thread while the INSTANCE lock is held, so a listener that
    * blocks also blocks addListener and register.
    */
   public final void notifyListeners(boolean inBackground) {
      synchronized (INSTANCE) {
         Iterator it = listeners.iterator();
         while(it.hasNext()) {
            ((ForegroundListener)it.next()).onBackgroundStateChanged(inBackground);
         }
      }
   }

   public void addListener(ForegroundListener listener) {
      synchronized (INSTANCE) {
         listeners.add(listener);
      }
   }

   public boolean isInBackground() {
      return inBackground.get();
   }

   public void onActivityCreated(Activity activity, Bundle bundle) {
      // compareAndSet makes only the first create or resume after a background period notify
      // listeners with false. Later ones find false already set and stay silent.
      boolean wasInBackground = inBackground.compareAndSet(true, false);
      hasActivity.set(true);
      if (wasInBackground) {
         notifyListeners(false);
      }

   }

   public void onActivityDestroyed(Activity activity) {
   }

   public void onActivityPaused(Activity activity) {
   }

   public void onActivityResumed(Activity activity) {
      boolean wasInBackground = inBackground.compareAndSet(true, false);
      hasActivity.set(true);
      if (wasInBackground) {
         notifyListeners(false);
      }

   }

   public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
   }

   public void onActivityStarted(Activity activity) {
   }

   public void onActivityStopped(Activity activity) {
   }

   public void onConfigurationChanged(Configuration configuration) {
   }

   public void onLowMemory() {
   }

   public void onTrimMemory(int level) {
      // 20 is TRIM_MEMORY_UI_HIDDEN: the UI is no longer visible
      if (level == 20 && inBackground.compareAndSet(false, true)) {
         hasActivity.set(true);
         notifyListeners(true);
      }

   }

   @TargetApi(16)
   public boolean checkBackgroundState(boolean defaultValue) {
      if (!hasActivity.get()) {
         if (!SdkVersions.isAtLeastJellyBean()) {
            return defaultValue;
         }

         ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
         ActivityManager.getMyMemoryState(processInfo);
         boolean alreadyChecked = hasActivity.getAndSet(true);
         // importance above 100 (IMPORTANCE_FOREGROUND) means the process is not in the foreground
         if (!alreadyChecked && processInfo.importance > 100) {
            inBackground.set(true);
         }
      }

      return this.isInBackground();
   }

   public interface ForegroundListener {
      void onBackgroundStateChanged(boolean inBackground);
   }
}
