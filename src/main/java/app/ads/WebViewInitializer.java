/*
 * Creates an ad web view by building a supplier from the arguments and calling it while the
 * thread's StrictMode policy is relaxed to permit disk reads and writes. FeatureFlags3.initialize
 * is called with the context before anything else. Any Throwable from building or calling the
 * supplier, errors included, is wrapped in WebViewInitException. The previous policy is restored
 * in finally before that exception leaves.
 */
package app.ads;

import android.content.Context;
import android.os.StrictMode;
import ads.SignalListener;
import ads.ServiceBundle;

public final class WebViewInitializer {
    public static final AdWebView createWebView(Context context, Config config,
                                                String label, boolean firstOption, boolean secondOption, CacheResult cacheResult,
                                                WebViewSignals signals, VersionInfo versionInfo, WebViewMetrics metrics,
                                                SignalListener signalListener, ServiceBundle serviceBundle,
                                                AdTelemetry telemetry, AdRequestInfo requestInfo, AdResponse adResponse)
            throws WebViewInitException {
        FeatureFlags3.initialize(context);
        try {
            ThrowingSupplier supplier = new com.google.android.gms.internal.ads.AdWebViewSupplier(context, config, label, firstOption,
                    secondOption, cacheResult, signals, versionInfo, null, signalListener, serviceBundle, telemetry,
                    requestInfo, adResponse);
            // The original policy is saved first, so finally can restore it even when get throws;
            // otherwise the relaxed policy would stay on this thread.
            StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.getThreadPolicy();
            try {
                StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(allowThreadDiskReads)
                       .permitDiskReads()
                       .permitDiskWrites()
                       .build());
                return (AdWebView) supplier.get();
            } finally {
                StrictMode.setThreadPolicy(allowThreadDiskReads);
            }
        } catch (Throwable th) {
            throw new WebViewInitException("Webview initialization failed.", th);
        }
    }
}
