package app.ads;

public final class WebViewExtractor implements AsyncTransform {
    public final AdFuture webViewFuture;

    public WebViewExtractor(AdFuture future) {
        this.webViewFuture = future;
    }

    @Override // app.ads.AsyncTransform
    public final AdFuture apply(Object obj) throws AdResponseException {
        AdFuture future = this.webViewFuture;
        if (((AdWebView) obj) != null) {
            return future;
        }

        throw new AdResponseException(1, "Retrieve Web View from image ad response failed.");
    }
}
