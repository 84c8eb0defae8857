/*
 * Builds a new ContextService on each get, from a context, a ProviderBase and an executor, each
 * fetched from its own provider.
 */
package app.ads;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceFactory4 implements Provider3 {
    public final Provider2 contextProvider;
    public final Provider2 baseProvider;
    public final Provider2 executorProvider;

    public ServiceFactory4(Provider2 contextProvider,
                           Provider2 baseProvider,
                           Provider2 executorProvider) {
        this.contextProvider = contextProvider;
        this.baseProvider = baseProvider;
        this.executorProvider = executorProvider;
    }

    /**
     * The providers are queried in order: context, base, executor. A value of the wrong type fails
     * with ClassCastException.
     */
    @Override
    public final Object get() {
        Context context = (Context) this.contextProvider.get();
        ProviderBase base = (ProviderBase) this.baseProvider.get();
        Executor executor = (Executor) this.executorProvider.get();
        return new ContextService(context, base, executor);
    }
}
