package app.ads;

import android.webkit.ValueCallback;
import android.webkit.WebView;

/** Receives a web view's page text from PageTextExtractor's script and hands it to the fetch task. */
public final class PageTextCallback implements ValueCallback<String> {
    public final PageTextExtractor extractor;
    public final ContentCollector collector;
    public final WebView webView;
    public final boolean visible;

    public PageTextCallback(PageTextExtractor extractor, ContentCollector collector, WebView webView, boolean visible) {
        this.extractor = extractor;
        this.collector = collector;
        this.webView = webView;
        this.visible = visible;
    }

    @Override
    public final void onReceiveValue(String value) {
        extractor.listener.processWebViewContent(collector, webView, value, visible);
    }
}
