/*
 * Adapts a WebViewSetup into a Function: apply casts its argument to AdWebView, prepares it, and
 * returns that same view.
 */
package app.ads;

public final class ApplyAdapter implements Function {
   public final WebViewSetup setup;

   public ApplyAdapter(WebViewSetup setup) {
      this.setup = setup;
   }

   @Override
   public final Object apply(Object value) {
      AdWebView webView = (AdWebView)value;
      WebViewSetup currentSetup = this.setup;
      currentSetup.prepare(webView);
      return webView;
   }
}
