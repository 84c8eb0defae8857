/*
 * Provider that builds a new ResultHolder on every get, from the shared default executor, a config
 * fetched from the config supplier and a DoubleCheck-wrapped clock supplier.
 */
package app.ads;

import app.common.Preconditions;

public final class ResultProvider implements Provider3 {
    public final Provider2 clockSupplier;
    public final Provider2 configSupplier;
    public final Provider2 contextSupplier;

    public ResultProvider(Provider2 contexts, Provider2 configs, Provider2 clocks) {
        contextSupplier = contexts;
        configSupplier = configs;
        clockSupplier = clocks;
    }

    @Override
    public final ResultHolder get() {
        ListeningExecutorService executor = AdExecutors.defaultExecutor;
        Preconditions.checkNotNullRef(executor);
        // configSupplier must in fact be a ConfigProvider, or this cast throws ClassCastException.
        RemoteServiceConnector2 config = ((ConfigProvider) configSupplier).get();
        ClockProvider clock = DoubleCheck.provider(clockSupplier);
        return new ResultHolder(executor, config, clock);
    }
}
