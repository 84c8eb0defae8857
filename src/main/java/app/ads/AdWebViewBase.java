package app.ads;

import app.util.Clock;

/** The base of the web-view adapter a session is created with (AdWebViewAdapter): its clock and the ad web view it adapts, if any. */
public abstract class AdWebViewBase {
    public final Clock clock;
    public final AdWebView webView;

    public AdWebViewBase(Clock clock, AdWebView webView) {
        this.clock = clock;
        this.webView = webView;
    }
}
