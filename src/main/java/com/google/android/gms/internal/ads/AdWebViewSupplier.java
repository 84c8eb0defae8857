/*
 * Holds the inputs for an ad web view and builds a new AdWebViewImpl from them each time get is
 * called, so every call yields a separate instance built from the same stored values.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

import ads.ServiceBundle;
import ads.SignalListener;
import app.ads.AdRequestInfo;
import app.ads.AdResponse;
import app.ads.AdTelemetry;
import app.ads.AdWebViewImpl;
import app.ads.CacheResult;
import app.ads.Config;
import app.ads.ThrowingSupplier;
import app.ads.VersionInfo;
import app.ads.WebViewMetrics;
import app.ads.WebViewSignals;

/**
 * Makes the ad web view (AdWebViewImpl) that WebViewInitializer hands out, from what the web view
 * is created with: its size configuration and label, its cache result, version, load listener,
 * services and the ad's response.
 */
public final class AdWebViewSupplier implements ThrowingSupplier {
    /**
     * Final fields set once in the constructor, so repeated get calls build views from identical
     * inputs.
     */
    public final Context context;
    public final Config config;
    public final String label;
    public final CacheResult cacheResult;
    public final VersionInfo versionInfo;
    public final SignalListener signalListener;
    public final ServiceBundle serviceBundle;
    public final AdResponse adResponse;

    public AdWebViewSupplier(Context context, Config config, String label, boolean firstOption, boolean secondOption,
            CacheResult cacheResult, WebViewSignals signals, VersionInfo versionInfo, WebViewMetrics metrics,
            SignalListener signalListener, ServiceBundle serviceBundle, AdTelemetry telemetry, AdRequestInfo requestInfo,
            AdResponse adResponse) {
        this.context = context;
        this.config = config;
        this.label = label;
        this.cacheResult = cacheResult;
        this.versionInfo = versionInfo;
        this.signalListener = signalListener;
        this.serviceBundle = serviceBundle;
        this.adResponse = adResponse;
    }

    /**
     * Declared by ThrowingSupplier with an Object return type, so a caller must cast the result to
     * the web view type.
     */
    @Override
    public Object get() {
        // The stored fields are forwarded in the order the AdWebViewImpl constructor takes them,
        // with null passed in the eighth position; the supplier keeps no reference to the view it
        // returns.
        return new AdWebViewImpl(context, config, label, cacheResult, versionInfo, serviceBundle, adResponse, null,
                signalListener);
    }
}
