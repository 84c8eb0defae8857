/*
 * Holds an ad web view, a JSON payload, a label, a key and a Request.
 */
package app.ads;

import org.json.JSONObject;

public final class WebViewRequestInfo {
    public final AdWebView app;
    public final JSONObject payload;
    public final String label;
    public final String key;
    public final Request listener;


    /**
     * The parameters are stored in order as app, payload, label, key and listener.
     */
    public WebViewRequestInfo(AdWebView adWebView, JSONObject json, String s, String keyValue, Request request) {
        app = adWebView;
        payload = json;
        label = s;
        key = keyValue;
        listener = request;
    }
}
