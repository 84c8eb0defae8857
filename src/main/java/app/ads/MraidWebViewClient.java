/*
 * Intercepts WebView resource requests for an AdWebView, serving the mraid.js script from a
 * flag-selected source and passing every other URL to the base client.
 */
package app.ads;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import ads.core.DebugHelper;
import ads.ServiceLocator;

import java.io.File;
import java.util.Collections;
import java.util.Map;
import ads.client.AdServiceRegistry;

public class MraidWebViewClient extends AdWebViewClient {

    public MraidWebViewClient(AdWebView webView, AdEventReporter safeBrowsingTracker, boolean gwsQueryIdEnabled) {
        super(webView, safeBrowsingTracker, gwsQueryIdEnabled);
    }

    public final WebResourceResponse interceptMraidRequest(WebView view,
                                                           String url,
                                                           Map headers) {
        // Requests from any other WebView get a warning and null.
        if (!(view instanceof AdWebView)) {
            AdLog.warn("Tried to intercept request from a WebView that wasn't an AdWebView.");
            return null;
        }

        AdWebView webView = (AdWebView) view;
        SafeBrowsingHost callback = this.safeBrowsingHost;
        if (callback != null) {
            // When a safe browsing host is set, every intercepted URL is reported to it before the
            // mraid check.
            callback.addResource(url, headers, 1);
        }

        // Matching uses the last path segment and ignores case, so a URL ending in /js/MRAID.JS is
        // served here.
        String mraidPath = new File(url).getName();
        if (!"mraid.js".equalsIgnoreCase(mraidPath)) {
            if (headers == null) {
                headers = Collections.EMPTY_MAP;
            }
            return super.interceptRequest(url, headers);
        }
        if (webView.getAdState() != null) {
            webView.getAdState().checkViewWhenAttached();
        }
        // The debug script wins when the view's config is enabled; otherwise attached views get
        // their own script and the rest get the default.
        Flag flag = webView.config().isEnabled()
                ? Flags.MRAID_DEBUG_FLAG
                : webView.isAttached() ? Flags.MRAID_ATTACHED_FLAG : Flags.MRAID_DEFAULT_FLAG;
        String mraidScript = (String) AdServiceRegistry.getInstance().get(flag);
        ServiceLocator.getViewUtils();
        return DebugHelper.buildMraidResponse(
                webView.getContext(), webView.getVersionInfo().value, mraidScript);
    }
}
