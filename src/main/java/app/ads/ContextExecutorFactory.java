/*
 * Creates a new ContextSignalRegistry on each get() from a context and an executor. The two
 * providers must be a ContextHolder and a ResultSupplier, or the casts throw.
 */
package app.ads;

import android.content.Context;

public final class ContextExecutorFactory implements Provider3 {
    public final Provider2 contextProvider;
    public final Provider2 executorProvider;

    public ContextExecutorFactory(Provider2 contextProvider,
                                  Provider2 executorProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        Context context = ((ContextHolder) contextProvider).getContext();
        Executor2 executor = ((ResultSupplier) executorProvider).get();
        return new ContextSignalRegistry(context, executor);
    }
}
