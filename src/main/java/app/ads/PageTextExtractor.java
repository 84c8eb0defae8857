/*
 * Runnable that asks a WebView for the page's body text through JavaScript and delivers the result
 * to a PageTextCallback built in the constructor. As with other WebView calls on Android, run must
 * execute on the WebView's thread.
 */
package app.ads;

import android.webkit.ValueCallback;
import android.webkit.WebView;

public final class PageTextExtractor implements Runnable {
    public final ContentFetchTask listener;
    public final ContentCollector callback;
    public final WebView webView;
    public final boolean javaScriptEnabled;
    public final ValueCallback resultCallback;

    public PageTextExtractor(ContentFetchTask listener, ContentCollector callback, WebView webView, boolean z) {
        this.listener = listener;
        this.callback = callback;
        this.webView = webView;
        javaScriptEnabled = z;
        resultCallback = new PageTextCallback(this, callback, webView, javaScriptEnabled);
    }

    @Override
    public final void run() {
        // When JavaScript is disabled, nothing is delivered at all.
        if (!webView.getSettings().getJavaScriptEnabled()) return;
        try {
            webView.evaluateJavascript("(function() { return  {text:document.body.innerText}})();", resultCallback);
        } catch (Throwable t) {
            // If evaluation throws, the callback still receives an empty string.
            resultCallback.onReceiveValue("");
        }
    }
}
