/*
 * Builds a future that reads WebView cookies through the platform CookieManager, keyed as
 * KeyRequest.WEBVIEW_COOKIE, together with the SessionKeyFetcher from the first provider.
 */
package app.ads;

import android.content.Context;
import android.webkit.CookieManager;

import java.util.concurrent.TimeUnit;

import ads.ServiceLocator;

public final class CookieSessionProvider implements Provider3 {
    public final Provider2 first;
    public final Provider2 second;

    public CookieSessionProvider(Provider2 fetcherProvider, Provider2 contextProvider) {
        this.first = fetcherProvider;
        this.second = contextProvider;
    }

    @Override
    public final Object get() {
        SessionKeyFetcher sessionKeyFetcher = (SessionKeyFetcher) this.first.get();
        Context context = (Context) this.second.get();
        CookieManager cookieManager = ServiceLocator.getPlatformInfo().getCookieManager(context);
        // The fetch is bounded at one second, and Exception failures go through ErrorMapperWrapper
        // around EmptyErrorMapper.INSTANCE.
        return FutureFactory.create(new CookieFetcher(cookieManager), KeyRequest.WEBVIEW_COOKIE, sessionKeyFetcher).withTimeout(1L, TimeUnit.SECONDS).catching(Exception.class, new ErrorMapperWrapper(EmptyErrorMapper.INSTANCE)).build();
    }
}
