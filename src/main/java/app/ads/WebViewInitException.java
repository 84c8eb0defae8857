package app.ads;

/** Indicates that the WebView wasn't initialized properly. */
public final class WebViewInitException extends Exception {
  public WebViewInitException(String message, Throwable cause) {
    super("Webview initialization failed.", cause);
  }
}
