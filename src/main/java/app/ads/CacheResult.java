package app.ads;

import sponge.SignalProvider;

/**
 * What a web view is created with beside its request: the click-signal provider of its ad (the
 * context info's signal tracker, or a container's own signal factory), which the request loader asks
 * for the view's signals.
 */
public final class CacheResult {
    public final SignalProvider signalProvider;

    public CacheResult(SignalProvider signalProvider) {
        this.signalProvider = signalProvider;
    }

    public final SignalProvider getSignalProvider() {
        return signalProvider;
    }

    /** No class of the tree hands a cache result an active-view listener, so there is none to attach. */
    public final ActiveViewListener getActiveViewListener() {
        return null;
    }
}
