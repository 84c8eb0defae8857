package app.ads;

/** The web view, once it reports that its content loaded; fails when the load fails. */
public final class WebViewFuture extends ResultFuture implements LoadCallback {
    public final AdWebView webView;

    public WebViewFuture(AdWebView webView) {
        this.webView = webView;
    }

    public static WebViewFuture create(AdWebView webView) {
        return new WebViewFuture(webView);
    }

    @Override
    public final void onSuccess() {
        set(webView);
    }

    @Override
    public final void onError(ViewError error) {
        setException(error);
    }
}
