/*
 * Builds a new AdComponents on each get() call from a request manager, a cache, a context and an
 * app state. Only dataProvider and executorProvider are read through get(); configProvider and
 * contextProvider are cast to DaProviderHolder and ContextHolder, so any other Provider2 in those
 * slots throws ClassCastException.
 */
package app.ads;

import android.content.Context;

public final class AdComponentsFactory implements Provider3 {
    public final Provider2 dataProvider;
    public final Provider2 configProvider;
    public final Provider2 contextProvider;
    public final Provider2 executorProvider;

    public AdComponentsFactory(Provider2 dataProvider, Provider2 configProvider, Provider2 contextProvider, Provider2 executorProvider) {
        this.dataProvider = dataProvider;
        this.configProvider = configProvider;
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        AdRequestManager manager = (AdRequestManager) dataProvider.get();
        AdRequestCache cache = ((DaProviderHolder) configProvider).provide();
        Context context = ((ContextHolder) contextProvider).getContext();
        AppState appState = (AppState) executorProvider.get();
        return new AdComponents(manager, cache, context, appState);
    }
}
