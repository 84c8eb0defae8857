/*
 * Runs on a background thread, asks AdIdProvider whether the advertising ID is a fake one, and
 * turns network debug logging on only in that case. It then logs the value it chose.
 */
package ads.core;

import android.content.Context;

import java.io.IOException;

import adid.AdIdProvider;
import zenririx.AvailabilityException;
import zenririx.NotAvailableException;
import app.ads.AdLog;
import app.ads.NetworkDebugLogger;

public final class AdDebugLoggingTask extends BackgroundTask {
  public final Context context;

  public AdDebugLoggingTask(Context context) {
    this.context = context;
  }

  @Override
  public final void execute() {
    boolean isAdIdFakeForDebugLogging;
    try {
      isAdIdFakeForDebugLogging = AdIdProvider.isFakeAdId(context);
    } catch (IOException | IllegalStateException | NotAvailableException | AvailabilityException  e) {
      AdLog.error("Fail to get isAdIdFakeForDebugLogging", e);
      // Any of the four caught failures is treated as a real ID, so debug logging is switched off;
      // other exceptions escape execute.
      isAdIdFakeForDebugLogging = false;
    }
    NetworkDebugLogger.enableDebugLogging(isAdIdFakeForDebugLogging);
    AdLog.info("Update ad debug logging enablement as "
            + isAdIdFakeForDebugLogging);

  }
}
