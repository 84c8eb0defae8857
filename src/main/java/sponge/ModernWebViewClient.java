package sponge;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import app.ads.AdEventReporter;
import app.ads.AdWebView;
import app.ads.AdWebViewClient;

/**
 * The ad web view's client from API 21 (WebViewCompatApi21.createResponseHandler): requests are
 * intercepted with their headers, which the older callback does not carry.
 */
public class ModernWebViewClient extends AdWebViewClient {

    public ModernWebViewClient(AdWebView webView, AdEventReporter eventReporter, boolean visible) {
        super(webView, eventReporter, visible);
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return interceptRequest(request.getUrl().toString(), request.getRequestHeaders());
    }
}
