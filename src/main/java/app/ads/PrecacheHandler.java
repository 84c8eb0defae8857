package app.ads;

import java.util.Map;

/**
 * Handles the creative's "/precache" message for the "src" URL: "abort" releases the precache the
 * web view holds for it. Starting a precache needs a cache this client does not hold, so that is
 * only logged.
 */
public final class PrecacheHandler implements GmsgHandler {
    @Override
    public final void handle(Object source, Map params) {
        AdWebView webView = (AdWebView) source;
        String src = (String) params.get("src");
        if (src == null) {
            AdLog.warn("Precache source missing from a precache GMSG.");
            return;
        }
        PrecacheListener precache = webView.getPrecacheListener(src);
        if (params.containsKey("abort")) {
            if (precache != null) {
                precache.release();
            }
        } else if (precache == null) {
            AdLog.info("No precache for " + src);
        }
    }
}
