package app.ads;

import android.annotation.SuppressLint;
import android.webkit.WebView;

/**
 * WebViewSetup enables JavaScript on a {@link WebView} and hands the view on.
 */
public final class WebViewSetup extends WebViewBridge {

  @SuppressLint("SetJavaScriptEnabled")
  public WebViewSetup(WebView webView) {
    super();

    // Turns JavaScript on only when it is off, then hands the view to setWebView.
    if (!webView.getSettings().getJavaScriptEnabled()) {
      webView.getSettings().setJavaScriptEnabled(true);
    }
    setWebView(webView);
  }
}
