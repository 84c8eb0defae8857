package app.ads;

import ads.client.AdSizeHolder;

import org.json.JSONObject;

/** Loads the HTML assets of native ads into web views built for them. */
public final class ImageLoader {
    public final RequestFactory webViewFactory;

    public ImageLoader(RequestFactory webViewFactory) {
        this.webViewFactory = webViewFactory;
    }

    /** The web view holding the HTML at the base URL, once it has loaded. */
    public final ListenableFuture loadHtml(String baseUrl, String html, AdRequestInfo request, AdResponse response,
            AdSizeHolder adSize) {
        return FutureUtil.callAsync(() -> {
            AdWebView webView = webViewFactory.buildCall(adSize, request, response);
            WebViewFuture loaded = WebViewFuture.create(webView);
            webView.getAdState().setAdEventListener(new WebViewLoadListener(loaded));
            webView.postMessage(baseUrl, html, null);
            return loaded;
        }, AdExecutors.lightweightExecutor);
    }

    /**
     * A video asset from its VAST document. No VAST player is in the build, so the asset fails to
     * load and the parser goes on without it.
     */
    public final ListenableFuture loadVast(JSONObject video) {
        return FutureUtil.immediateFailure(new AdResponseException(1, "VAST video assets cannot be played."));
    }
}
