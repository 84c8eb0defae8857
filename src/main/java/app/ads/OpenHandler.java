package app.ads;

import android.content.Intent;

import java.util.Map;

import ad.overlay.OverlayParcel;
import ads.UrlNavigator;

/**
 * Handles the creative's "/open" message. While the navigator holds navigation ("canNavigate"
 * false) the "u" URL goes to it, as in the client's URL loading. Otherwise the "action" picks
 * the overlay the web view opens: "expand" shows the "u" URL, the "html" or the ad itself
 * ("useCustomClose" 1 when the creative draws its own close button, "orientation" the orientation), "custom"
 * opens a custom overlay with the ad's trackers, and any other opens the "u" URL as an intent.
 */
public final class OpenHandler implements GmsgHandler {
    public final UrlNavigator navigator;
    public final WebViewResizer resizer;
    public final ClickTracker clickTracker;
    public final CallContext callContext;
    public final ConversionTracker conversionTracker;

    public OpenHandler(UrlNavigator navigator, WebViewResizer resizer, ClickTracker clickTracker, CallContext callContext,
            ConversionTracker conversionTracker) {
        this.navigator = navigator;
        this.resizer = resizer;
        this.clickTracker = clickTracker;
        this.callContext = callContext;
        this.conversionTracker = conversionTracker;
    }

    @Override
    public final void handle(Object source, Map params) {
        AdWebView webView = (AdWebView) source;
        String url = (String) params.get("u");
        if (url != null && navigator != null && !navigator.canNavigate()) {
            navigator.navigate(url);
            return;
        }
        String action = (String) params.get("action");
        boolean customClose = "1".equals(params.get("useCustomClose"));
        int orientation = -1;
        try {
            if (params.get("orientation") != null) {
                orientation = Integer.parseInt((String) params.get("orientation"));
            }
        } catch (NumberFormatException e) {
            AdLog.warn("Invalid orientation in an open GMSG.");
        }
        if ("expand".equals(action)) {
            String html = (String) params.get("html");
            if (html != null) {
                webView.onError(customClose, orientation, html, url, true);
            } else if (url != null) {
                webView.onStatusChanged(customClose, orientation, url, true);
            } else {
                webView.onLoadStatus(customClose, orientation, true);
            }
        } else if ("custom".equals(action)) {
            webView.onRequestFinished(null, clickTracker, callContext, conversionTracker, (String) params.get("session"),
                    (String) params.get("tracking"), 14);
        } else if (url != null) {
            webView.onResult(new OverlayParcel(Intent.ACTION_VIEW, url, null, null, null, null, null, null), true);
        } else {
            AdLog.warn("URL missing from an open GMSG.");
        }
    }
}
