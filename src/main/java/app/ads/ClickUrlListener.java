/*
 * Handles a click message from an ad web view by registering the map's callback with the web view,
 * then reading the URL from the map. If the URL is absent it only logs a warning. Otherwise it
 * builds a click request and attaches ResultCallback5 on the default executor.
 */
package app.ads;

import java.util.Map;

public final class ClickUrlListener implements GmsgHandler {
  public final Callback webView;
  public final ClickSink clickSink;
  public final ClickTracker clickTracker;

  public ClickUrlListener(Callback webView, ClickSink clickSink, ClickTracker clickTracker) {
    this.webView = webView;
    this.clickSink = clickSink;
    this.clickTracker = clickTracker;
  }

  @Override
  public final void handle(Object obj, Map map) {
    Callback webView = this.webView;
    ClickSink clickSink = this.clickSink;
    ClickTracker clickTracker = this.clickTracker;
    // The cast requires the message source to be an AdWebView; any other object throws
    // ClassCastException.
    AdWebView adWebView = (AdWebView) obj;
    GmsgUtil.registerCallback(map, webView);
    String str = (String) map.get("");
    if (str == null) {
      AdLog.warn("URL missing from click GMSG.");
    } else {
      FutureUtil.addCallback(GmsgUtil.buildClickRequest(adWebView, str),
              new ResultCallback5(adWebView, clickSink, clickTracker),
              AdExecutors.defaultExecutor);
    }
  }
}
