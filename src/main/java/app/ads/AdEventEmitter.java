/*
 * Builds a fresh parameter map for each MRAID event and passes it, with the event's name, to the
 * web view's dispatchEvent. The action given at construction is attached only to onError.
 */
package app.ads;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends a web view's MRAID events to its creative: errors of the emitter's action, size changes and
 * state changes.
 */
public class AdEventEmitter {
    public final AdWebView webView;
    public final String action;

    public AdEventEmitter(AdWebView webView, String action) {
        this.webView = webView;
        this.action = action;
    }

    public final void notifyError(String message) {
        Map params = new HashMap();
        params.put("message", message);
        params.put("action", action);
        webView.dispatchEvent("onError", params);
    }

    /**
     * The values go in boxed as Integer, e.g. x=0, y=0, width=320, height=50.
     */
    public final void notifySizeChange(int x, int y, int width, int height) {
        Map params = new HashMap();
        params.put("x", x);
        params.put("y", y);
        params.put("width", width);
        params.put("height", height);
        webView.dispatchEvent("onSizeChanged", params);
    }

    public final void notifyStateChange(String state) {
        Map params = new HashMap();
        params.put("state", state);
        webView.dispatchEvent("onStateChanged", params);
    }
}
