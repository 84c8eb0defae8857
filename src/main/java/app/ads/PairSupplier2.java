/*
 * Each get calls both providers anew, after casting them to AdComponentProvider and
 * ConfigComponentProvider, and returns the two results together as a new PairResult.
 */
package app.ads;

public final class PairSupplier2 implements Provider3 {
    public final Provider2 adProvider;
    public final Provider2 configProvider;

    public PairSupplier2(Provider2 adProvider, Provider2 configProvider) {
        this.adProvider = adProvider;
        this.configProvider = configProvider;
    }

    @Override // Provider3
    public final Object get() {
        AdComponent ad = ((AdComponentProvider) adProvider).provide();
        ConfigComponent config = ((ConfigComponentProvider) configProvider).get();
        return new PairResult(ad, config);
    }
}
