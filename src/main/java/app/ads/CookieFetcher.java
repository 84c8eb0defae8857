/*
 * Reads the cookie string that the Android CookieManager holds for a URL looked up in the ad
 * service registry. It is a Callable, so it can be handed to an executor.
 */
package app.ads;

import android.webkit.CookieManager;

import java.util.concurrent.Callable;

import ads.client.AdServiceRegistry;

public final class CookieFetcher implements Callable {
    public final CookieManager cookieManager;

    public CookieFetcher(CookieManager cookieManager) {
        this.cookieManager = cookieManager;
    }

    @Override
    public final Object call() {
        // With no manager, the call yields an empty string instead of failing.
        if (this.cookieManager == null) {
            return "";
        }
        Flag cookieUrlFlag = FeatureFlags3.cookieUrl;
        return this.cookieManager.getCookie((String)AdServiceRegistry.getInstance().get(cookieUrlFlag));
    }
}
