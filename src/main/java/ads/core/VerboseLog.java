/*
 * Writes verbose logs under the Ads tag only when the verbose level is loggable and the
 * verboseLogging flag is on.
 */
package ads.core;

import android.util.Log;

import app.ads.LogFlags;
import app.ads.AdLog;

/**
 * Verbose logging under the "Ads" tag, split into parts for long messages.
 */
public final class VerboseLog extends AdLog {

  private static final String TAG = "Ads";

  public static boolean isVerboseEnabled() {
    return AdLog.isLoggable(Log.VERBOSE)
            && (Boolean) LogFlags.verboseLogging.get();
  }

  public static void logVerbose(String message) {
    if (!isVerboseEnabled()) {
      return;
    }

    int length = message != null ? message.length() : 0;
    // A message of 4001 or more characters is split by LINE_SPLITTER. The first part uses the
    // plain tag and every later part uses the tag with a -cont suffix, while a message of exactly
    // 4000 characters is logged in one call.
    if (length > 4000) {
      String tag = TAG;
      for (String part : LINE_SPLITTER.split(message)) {
        Log.v(tag, part);
        tag = TAG + "-cont";
      }
    } else {
      Log.v(TAG, message);
    }
  }

  public static void logVerbose(String message, Throwable e) {
    if (!isVerboseEnabled()) {
      return;
    }

    Log.v(TAG, message, e);
  }
}
