/*
 * Handles an httpTrack message from an ad web view by starting a SignalTask for the URL in its "u"
 * entry.
 */
package app.ads;

import ads.core.SignalTask;

import java.util.Map;

public final class HttpTrackHandler2 implements GmsgHandler {
  public static final HttpTrackHandler2 INSTANCE = new HttpTrackHandler2();

  @Override
  public final void handle(Object o, Map map) {
    AdWebView view = (AdWebView) o;

    GmsgHandler gmsgHandler = GmsgUtil.DEFAULT_HANDLER;
    String str = (String) map.get("u");
    // A missing URL is logged and nothing starts.
    if (str == null) {
      AdLog.warn("URL missing from httpTrack GMSG.");
      return;
    }
    new SignalTask(view.getContext(), ((AdWebViewImpl) view).getVersionInfo().sdkVersion, str).start();

  }
}
