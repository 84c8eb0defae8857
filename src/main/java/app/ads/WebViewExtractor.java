/*
 * Takes a web view result and returns a stored future. A null web view fails with code 1.
 */
package app.ads;

public final class WebViewExtractor implements AsyncFunction {
    public final ListenableFuture webViewFuture;

    public WebViewExtractor(ListenableFuture future) {
        this.webViewFuture = future;
    }

    @Override // app.ads.AsyncFunction
    public final ListenableFuture apply(Object obj) throws AdResponseException {
        ListenableFuture future = this.webViewFuture;
        // The input is checked only for null; the returned future is always the one stored at
        // construction.
        if (((AdWebView) obj) != null) {
            return future;
        }

        throw new AdResponseException(1, "Retrieve Web View from image ad response failed.");
    }
}
