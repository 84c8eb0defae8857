/*
 * Supplies a new ContextBundle on each get call. It pairs the Context from the first provider,
 * which must be a ContextHolder, with the FirebaseAnalyticsBridge returned by the second, and a
 * provider of another type fails with ClassCastException.
 */
package app.ads;

import android.content.Context;

public final class ContextProvider3 implements Provider3 {
    public final Provider2 contextProvider;
    public final Provider2 settingsProvider;

    public ContextProvider3(Provider2 contextProvider, Provider2 settingsProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final ContextBundle get() {
        Context context = ((ContextHolder) this.contextProvider).getContext();

        FirebaseAnalyticsBridge firebaseAnalyticsBridge = (FirebaseAnalyticsBridge) this.settingsProvider.get();

        return new ContextBundle(context, firebaseAnalyticsBridge);
    }
}
