package app.ads;

import java.util.Map;

import ads.UrlNavigator;

/**
 * Handles the creative's "/mraid" message by its "action": "resize" resizes the web view with
 * the message's sizes, "close" ends a resize, "open" opens the "u" URL through the navigator.
 */
public final class MraidHandler implements GmsgHandler {
    public final UrlNavigator navigator;
    public final WebViewResizer resizer;
    public final ResizeListener listener;

    public MraidHandler(UrlNavigator navigator, WebViewResizer resizer, ResizeListener listener) {
        this.navigator = navigator;
        this.resizer = resizer;
        this.listener = listener;
    }

    @Override
    public final void handle(Object source, Map params) {
        String action = (String) params.get("action");
        if (action == null) {
            AdLog.warn("Action missing from an MRAID GMSG.");
            return;
        }
        switch (action) {
            case "resize":
                resizer.resize(params);
                break;
            case "close":
                resizer.close(true);
                break;
            case "open":
                String url = (String) params.get("u");
                if (url != null && navigator != null) {
                    navigator.navigate(url);
                }
                break;
            default:
                AdLog.info("Unknown MRAID GMSG action: " + action);
        }
    }
}
