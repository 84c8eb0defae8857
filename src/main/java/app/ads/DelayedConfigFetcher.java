/*
 * Runs one config fetch attempt: it waits retryAttempt seconds, loads the app config for this
 * package and version code, and reports it, possibly null, to AdClient.onConfigFetched. While
 * retryAttempt is below 4 and the config is missing or lacks a usable token or expiry, it
 * schedules the next attempt with a count one higher, so the waits run 1, 2, 3 and 4 seconds.
 */
package app.ads;

import android.content.Context;
import android.content.pm.PackageInfo;

public final class DelayedConfigFetcher implements Runnable {

  public final AdClient client;
  public final int retryAttempt;

  public DelayedConfigFetcher(AdClient client, int retry, boolean force) {
    this.client = client;
    this.retryAttempt = retry;
  }

  @Override
  public void run() {
    AdClient inner = client;
    int retry = retryAttempt;
    if (retry > 0) {
      try {
        // An interrupt cuts the wait short and the fetch goes ahead.
        Thread.sleep(retry * 1000);
      } catch (InterruptedException e) {
      }
    }
    AppConfig config = null;
    // Any Throwable, such as a package lookup failure, leaves config null, and the null is still
    // reported.
    try {
      PackageInfo pInfo =
          inner.context.getPackageManager().getPackageInfo(inner.context.getPackageName(), 0);
      Context ctx = inner.context;
      config =
          AppConfigLoader.load(
              ctx, ctx.getPackageName(), Integer.toString(pInfo.versionCode));
    } catch (Throwable t) {
    }
    AdClient.onConfigFetched(client, config);
    // Retry a few times while the fetched config is missing or incomplete.
    if (retryAttempt < 4
        && (config
        == null
        || !config.hasToken()
        || config.getToken().equals("0000000000000000000000000000000000000000000000000000000000000000")
        || !config.hasTiming()
        || !config.getTiming().hasExpiry()
        || config.getTiming().getExpiry() == -2L)) {
      client.scheduleConfigFetch(retryAttempt + 1, true);
    }
  }
}
