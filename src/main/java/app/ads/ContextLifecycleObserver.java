/*
 * Holds a context, an ad configuration and a signal listener; token collection reads the
 * configuration's prewarm settings, and the attach, detach and resume callbacks take no action.
 */
package app.ads;

import android.content.Context;

import java.util.ArrayList;

public final class ContextLifecycleObserver implements ContextLifecycleListener, TokenCollector {
    public final Context context;
    public final AdConfiguration host;
    public final SignalListener listener;

    public ContextLifecycleObserver(Context context, AdConfiguration configuration, SignalListener signalListener, byte[] extra) {
        this.context = context;
        this.host = configuration;
        this.listener = signalListener;
    }

    @Override
    public final void collectTokens() {
        // Missing settings or prewarming switched off ends collection before any list is built.
        if (this.host.prewarmSettings == null || !this.host.prewarmSettings.prewarmingEnabled) {
            return;
        }
        ArrayList urls = new ArrayList();
        // An empty prefetch URL is skipped, so the list holds at most one entry.
        if (!this.host.prewarmSettings.prefetchUrl.isEmpty()) {
            urls.add(this.host.prewarmSettings.prefetchUrl);
        }
    }

    @Override
    public final void onAttach(Context context) {
    }

    @Override
    public final void onDetach(Context context) {
    }

    @Override
    public final void onResume(Context context) {
    }
}
