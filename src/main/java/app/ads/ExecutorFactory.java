/*
 * Hands out the shared AdExecutors.defaultExecutor after Preconditions rejects null; create()
 * delegates to TypeRegistryHolder.getInstance().
 */
package app.ads;

import app.common.Preconditions;

public final class ExecutorFactory implements Provider3 {
    public static ExecutorFactory create() {
        return TypeRegistryHolder.getInstance();
    }

    @Override
    public final Object get() {
        ListeningExecutorService defaultExecutor = AdExecutors.defaultExecutor;
        Preconditions.checkNotNullRef(defaultExecutor);
        return defaultExecutor;
    }
}
