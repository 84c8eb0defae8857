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

  /** Enables JavaScript on the ad's web view, as the constructor does, and hands that view on. */
  @SuppressLint("SetJavaScriptEnabled")
  public final void prepare(AdWebView adWebView) {
    WebView view = adWebView.getWebView();
    if (!view.getSettings().getJavaScriptEnabled()) {
      view.getSettings().setJavaScriptEnabled(true);
    }
    setWebView(view);
  }
}
