/*
 * Performs one-time setup by handing the context to several process-wide trackers and holders.
 * Repeat calls still check the context but skip the setup.
 */
package app.ads;

import android.content.Context;

public final class MobileAdsInitializer {
  public boolean initialized;

  public MobileAdsInitializer() {
    initialized = false;
  }

  public final void initialize(Context context) {
    Checks.checkNotNull(context, "Application Context cannot be null");
    // The flag is set before the setup calls run, so if one of them throws, later calls still skip
    // the setup.
    if (!initialized) {
      initialized = true;
      ProcessTracker.getInstance().setContext(context);
      ForegroundTracker.getInstance().setContext(context);
      LifecycleHooks.install(context);
      AppContextHolder.getInstance().setContext(context);
    }
  }

  public final boolean isInitialized() {
    return initialized;
  }
}
