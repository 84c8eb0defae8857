/*
 * Each get call reads the signal config and the context from its providers. It then submits one
 * AppSignalsCallable built from them to the shared default executor and returns the resulting
 * future.
 */
package app.ads;

import android.content.Context;

/**
 * Provider for the app signals future. Submits signal collection to
 * the default executor.
 */
public final class AppSignalsProvider implements Provider3 {

    public final Provider2 configProvider;
    public final Provider2 contextProvider;
    public final Provider2 executorProvider;

    public AppSignalsProvider(final Provider2 configProvider,
                               final Provider2 contextProvider,
                               final Provider2 executorProvider) {
        this.configProvider = configProvider;
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        final CacheResult signalConfig = (CacheResult) this.configProvider.get();
        // The context provider is cast to ContextHolder and read through getContext rather than
        // get, so any other Provider2 type here fails with ClassCastException.
        final Context context = ((ContextHolder) this.contextProvider).getContext();
        final ListeningExecutorService executor = AdExecutors.defaultExecutor;
        Checks.checkNotNull(executor);
        final ListenableFuture future = executor.submitCallable(
                new AppSignalsCallable(signalConfig, context));
        Checks.checkNotNull(future);
        return future;
    }

}  // END CLASS
