/*
 * Supplies an Executor2 by fetching AppState from provider on every get and returning its
 * getCsiSession result; dependencies is stored but not read.
 */
package app.ads;

public final class ResultSupplier implements Provider3 {
    public final Dependencies dependencies;
    public final Provider2 provider;

    public ResultSupplier(Dependencies dependencies, Provider2 provider2) {
        this.dependencies = dependencies;
        this.provider = provider2;
    }

    @Override
    public final Executor2 get() {
        return ((AppState) this.provider.get()).getCsiSession();
    }
}
