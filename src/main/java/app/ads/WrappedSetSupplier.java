/*
 * Each call to get casts source to SetProviderFactory, fetches its Set and wraps it in a new
 * SetWrapper; any other Provider2 type fails the cast.
 */
package app.ads;

import java.util.Set;

public final class WrappedSetSupplier implements Provider3 {
    public final Provider2 source;

    public WrappedSetSupplier(Provider2 source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        Set set = ((SetProviderFactory) source).get();
        return new SetWrapper(set);
    }
}
