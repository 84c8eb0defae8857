package app.ads;

/**
 * Two values that a factory hands on together: PairProviderFactory's channel factory with its media config, PairSupplier's clock with its timer.
 */
public final class PairValue {
    public final Object first;
    public final Object second;

    public PairValue(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
