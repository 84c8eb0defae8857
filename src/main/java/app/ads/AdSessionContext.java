package app.ads;

import android.webkit.WebView;

/** What a measurement session measures in: the web view whose script hears the session's state. */
public final class AdSessionContext {
    public final WebView webView;

    public AdSessionContext(WebView webView) {
        this.webView = webView;
    }
}
