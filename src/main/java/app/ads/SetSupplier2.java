/*
 * Wraps the set from source in a new SetWrapper on each call; source must be a SetProviderFactory
 * at runtime.
 */
package app.ads;

public final class SetSupplier2 implements Provider3 {
    public final Provider2 source;

    public SetSupplier2(Provider2 source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        return new SetWrapper(((SetProviderFactory) source).get());
    }
}
