package app.ads;

/**
 * Tracks an ad web view's active-view unit while the view is bound (AdViewInitializer attaches it
 * when binding and detaches it on the creative's "/trackActiveViewUnit").
 */
public interface OverlayController {
    void attach(AdWebView webView);

    void detach(AdWebView webView);
}
