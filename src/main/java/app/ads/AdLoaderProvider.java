/*
 * Builds a new InterstitialLoader on each get() call from a context, a config, a base component
 * and the shared default executor. The config provider is cast to SessionSupplier and read through
 * getTyped rather than get, so that provider must be of that type.
 */
package app.ads;

import android.content.Context;
import app.common.Preconditions;

public final class AdLoaderProvider implements Provider3 {
    public final Provider2 configProvider;
    public final Provider2 baseComponentProvider;
    public final Provider2 contextProvider;
    public final Provider2 executorProvider;

    public AdLoaderProvider(Provider2 adApiModule, Provider2 configProvider, Provider2 baseComponentProvider, Provider2 executorProvider) {
        // The first constructor argument is stored as the context provider, and get() casts its
        // result to Context.
        this.contextProvider = adApiModule;
        this.configProvider = configProvider;
        this.baseComponentProvider = baseComponentProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        Context context = (Context) contextProvider.get();
        VersionInfo config = ((SessionSupplier) configProvider).getTyped();
        BaseComponent2 baseComponentImpl2 = (BaseComponent2) baseComponentProvider.get();
        // The executor comes from the static AdExecutors.defaultExecutor and is checked for null
        // before the loader is built.
        ListeningExecutorService executor = AdExecutors.defaultExecutor;
        Preconditions.checkNotNullRef(executor);
        return new InterstitialLoader(context, config, baseComponentImpl2, executor);
    }

}
