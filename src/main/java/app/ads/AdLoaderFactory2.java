/*
 * Builds one WebViewJsLoader from the context, version info, string and monitor plus two shared
 * option objects. Every ClientLoader and ActiveViewController this factory creates gets that same
 * loader.
 */
package app.ads;

import android.content.Context;

import ads.core.MarkerInterface2;

public final class AdLoaderFactory2 {
    /**
     * Static, so every factory's loader receives these same two option objects.
     */
    public static final MarkerInterface2 CLIENT_OPTIONS = new ClientOptionsImpl();
    public static final MarkerInterface2 EVENT_OPTIONS = new EventOptionsImpl();

    public final WebViewJsLoader loader;

    public AdLoaderFactory2(Context context, VersionInfo versionInfo, String str, CuiMonitor monitor) {
        this.loader = new WebViewJsLoader(context, versionInfo, str, CLIENT_OPTIONS, EVENT_OPTIONS, monitor);
    }

    public final ClientProvider createLoader(String str, AdRequestParams params, AdOptions options) {
        return new ClientLoader(this.loader, str, params, options);
    }

    public final ActiveViewController createBuilder() {
        return new ActiveViewController(this.loader);
    }
}
