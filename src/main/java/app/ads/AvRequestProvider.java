/*
 * Supplies the executor picked by ExecutorSelector after a non-null check, and exposes a shared
 * instance through a holder class.
 */
package app.ads;

import app.common.Preconditions;

public final class AvRequestProvider implements Provider3 {
    public static AvRequestProvider getInstance() {
        return AvRequestProviderHolder.instance();
    }

    @Override
    public final Object get() {
        ListeningExecutorService executor = ExecutorSelector.selectExecutor();
        Preconditions.checkNotNullRef(executor);
        return executor;
    }
}
