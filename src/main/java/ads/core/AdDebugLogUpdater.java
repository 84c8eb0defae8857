package ads.core;

import android.content.Context;

import app.ads.AdLog;
import sponge.FutureUtils;
import app.ads.ListenableFuture;
import app.ads.NetworkDebugLogger;

public final class AdDebugLogUpdater {
  /**
   * Does nothing unless developer settings are enabled. It starts the logging task only when the
   * enablement is out of date (never set, or reset by DebugLogReceiver), handing the future to FutureUtils.observe under this method's name.
   */
  public static void updateEnablement(Context context) {
    if (!NetworkDebugLogger.isDevelopmentSettingsEnabled(context)) {
      return;
    }
    if (!NetworkDebugLogger.isDebugOverridden()) {
      ListenableFuture buildFuture = new AdDebugLoggingTask(context).start();
      AdLog.debug("Updating ad debug logging enablement.");
      FutureUtils.observe(buildFuture, "AdDebugLogUpdater.updateEnablement");
    }
  }
}
