/*
 * Builds a new AppStateObserver on every get call from the context and the RequestTracker supplied
 * by its two providers.
 */
package app.ads;

import android.content.Context;

/**
 * Factory providing a contextual signal observer.
 */
public final class ContextualSignalsFactory implements Provider3 {

    public final Provider2 contextProvider;
    public final Provider2 rgProvider;

    public ContextualSignalsFactory(final Provider2 contextProvider,
                                     final Provider2 rgProvider) {
        this.contextProvider = contextProvider;
        this.rgProvider = rgProvider;
    }

    @Override
    public final Object get() {
        // contextProvider must be a ContextHolder because it is read through getContext; any other
        // Provider2 type fails with ClassCastException.
        final Context context = ((ContextHolder) this.contextProvider).getContext();
        final RequestTracker config = (RequestTracker) this.rgProvider.get();
        return new AppStateObserver(context, config);
    }

}  // END CLASS
