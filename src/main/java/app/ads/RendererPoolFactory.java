/*
 * Builds a new RequestFactory on each get call from eight Provider2 sources, one per constructor
 * argument. The providers are stored at construction and only read when get runs, so each
 * RequestFactory gets whatever its providers return at that moment.
 */
package app.ads;

import ads.ServiceBundle;
import android.content.Context;

/** Factory that provides a new {@link RequestFactory} from its eight providers, in its constructor's order. */
public final class RendererPoolFactory implements Provider3 {
    public final Provider2 webViewInitializerProvider;
    public final Provider2 contextProvider;
    public final Provider2 cacheResultProvider;
    public final Provider2 webViewSignalsProvider;
    public final Provider2 versionInfoProvider;
    public final Provider2 serviceBundleProvider;
    public final Provider2 adTelemetryProvider;
    public final Provider2 requestPolicyProvider;

    public RendererPoolFactory(
            Provider2 webViewInitializerProvider,
            Provider2 contextProvider,
            Provider2 cacheResultProvider,
            Provider2 webViewSignalsProvider,
            Provider2 versionInfoProvider,
            Provider2 serviceBundleProvider,
            Provider2 adTelemetryProvider,
            Provider2 requestPolicyProvider) {
        this.webViewInitializerProvider = webViewInitializerProvider;
        this.contextProvider = contextProvider;
        this.cacheResultProvider = cacheResultProvider;
        this.webViewSignalsProvider = webViewSignalsProvider;
        this.versionInfoProvider = versionInfoProvider;
        this.serviceBundleProvider = serviceBundleProvider;
        this.adTelemetryProvider = adTelemetryProvider;
        this.requestPolicyProvider = requestPolicyProvider;
    }

    @Override
    public final Object get() {
        // Each provider's result is cast to the type its RequestFactory argument expects, in field
        // order. A provider returning the wrong type fails here with ClassCastException, so two
        // providers of different types swapped in the constructor surface only at this call.
        return new RequestFactory(
                (WebViewInitializer) webViewInitializerProvider.get(),
                (Context) contextProvider.get(),
                (CacheResult) cacheResultProvider.get(),
                (WebViewSignals) webViewSignalsProvider.get(),
                (VersionInfo) versionInfoProvider.get(),
                (ServiceBundle) serviceBundleProvider.get(),
                (AdTelemetry) adTelemetryProvider.get(),
                (RequestPolicy) requestPolicyProvider.get());
    }
}
