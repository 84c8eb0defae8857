package app.ads;

import ads.ServiceLocator;

import java.util.Map;

/**
 * Handles the httpTrack GMSG by sending the URL directly or by logging it as an {@link
 * ClickRecord}.
 */
public final class HttpTrackHandler implements GmsgHandler {
  public final ClickSink httpTrackHandler;
  public final ClickTracker eventLogger;

  public HttpTrackHandler(ClickSink httpTrackHandler, ClickTracker eventLogger) {
    this.httpTrackHandler = httpTrackHandler;
    this.eventLogger = eventLogger;
  }

  @Override
  public final void handle(Object source, Map params) {
    // The source must be an AdWebView.
    AdWebView webView = (AdWebView) source;
    String url = (String) params.get("u");
    // Without a "u" parameter nothing is sent or logged.
    if (url == null) {
      AdLog.warn("URL missing from httpTrack GMSG.");
      return;
    }
    // When logHttpTracks is set, the URL is logged with a timestamp and response ID instead of
    // being sent.
    if (!webView.getAdInfo().logHttpTracks) {
      httpTrackHandler.click(url, null);
    } else {
      eventLogger.track(
          new ClickRecord(
              ServiceLocator.getClock().currentTimeMillis(),
              webView.getAdResponse().gwsQueryId,
              url,
              2));
    }
  }
}
