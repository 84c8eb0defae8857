package app.ads;

import android.webkit.WebView;

/**
 * Holds the web view that a bridge talks to.
 */
public abstract class WebViewBridge {
    public WebView webView;

    public final void setWebView(WebView webView) {
        this.webView = webView;
    }
}
