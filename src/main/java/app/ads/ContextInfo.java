/*
 * Copies the version info, context and weak context reference out of a ContextHolderBuilder once,
 * in the constructor, and uses them to create web views and tracker bridges and to get the user
 * agent string. The fields are final, so reassignments in the builder after construction are not
 * seen.
 */
package app.ads;

import android.content.Context;

import java.lang.ref.WeakReference;

import ads.ServiceLocator;
import ads.ClientTracker;

public final class ContextInfo {
    public final VersionInfo appConfig;
    public final Context context;
    public final WeakReference contextRef;

    public ContextInfo(ContextHolderBuilder contextHolderBuilder, ContextInfoMarker marker) {
        appConfig = ContextHolderBuilder.getAdRequest(contextHolderBuilder);
        context = ContextHolderBuilder.getContext(contextHolderBuilder);
        contextRef = ContextHolderBuilder.getContextRef(contextHolderBuilder);
    }

    public final VersionInfo getAppConfig() {
        return appConfig;
    }

    public final Context getContext() {
        return context;
    }

    public final AdWebView createWebView() {
        // Creates a new zero-by-zero web view on every call, with an empty string and null for the
        // remaining optional arguments.
        return new AdWebViewImpl(context, Config.forSize(0, 0), "", null, appConfig, null, null, null, null);
    }

    public final WeakReference getContextRef() {
        return contextRef;
    }

    public final String getUserAgent() {
        // Uses appConfig.sdkVersion, so appConfig must be non-null or this throws
        // NullPointerException.
        return ServiceLocator.getViewUtils().getUserAgent(context, appConfig.sdkVersion);
    }

    public final CacheResult createTrackerBridge() {
        // Each call wraps a new ClientTracker; trackers are not reused between calls.
        return new CacheResult(new ClientTracker(context, appConfig));
    }
}
