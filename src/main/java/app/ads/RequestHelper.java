/*
 * Static helpers: a whole-string regex check against a registry pattern, and three senders that
 * attach a callback to a wrapped request future on the utility executor.
 */
package app.ads;

import android.text.TextUtils;

import app.ads.FlagRegistry;

import java.util.regex.Pattern;
import ads.client.AdServiceRegistry;

public final class RequestHelper {
  public static boolean isValidPattern(String input) {
    // Null or empty input is rejected before the regex is fetched.
    if (TextUtils.isEmpty(input)) {
      return false;
    }
    Flag patternFlag = Flags.PATTERN_FLAG;
    String regex = (String) AdServiceRegistry.getInstance().get(patternFlag);
    // Pattern.matches requires the whole input to match.
    return Pattern.matches(regex, input);
  }

  public static void send(JsonValue request, Request data) {
    // With the flag off the request is dropped silently and no callback ever runs.
    if (!((Boolean) MonitoringFlags.V2_ENABLED.get()).booleanValue()) {
      return;
    }
    FutureUtil.addCallback(FutureWrapper.from(request), new RequestSendCallback(data), AdExecutors.utilityExecutor);
  }

  public static void sendWithCallback(JsonValue request, ResultListener callback, Request data) {
    if (!((Boolean) MonitoringFlags.V2_ENABLED.get()).booleanValue()) {
      return;
    }
    FutureUtil.addCallback(
        FutureWrapper.from(request), new RequestCallbackAdapter(callback, data, false),
        AdExecutors.utilityExecutor);
  }

  public static void sendWithFallback(JsonValue request, ResultListener callback, Request data) {
    if (!((Boolean) MonitoringFlags.V2_ENABLED.get()).booleanValue()) {
      return;
    }
    FutureUtil.addCallback(FutureWrapper.from(request), new RequestFallbackCallback(callback, data), AdExecutors.utilityExecutor);
  }
}
