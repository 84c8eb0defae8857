/*
 * Reads a Value from the wrapped holder and null-checks it. getValue() and get() do the same work;
 * one returns the typed Value and the other returns Object for Provider3.
 */
package app.ads;

import app.common.Preconditions;

public final class NonNullProvider implements Provider3 {
    public final Holder2 provider;

    public NonNullProvider(final Holder2 provider) {
        this.provider = provider;
    }

    public final Value getValue() {
        final Value value = provider.get();
        Preconditions.checkNotNullRef(value);
        return value;
    }

    @Override
    public final Object get() {
        final Value value = provider.get();
        Preconditions.checkNotNullRef(value);
        return value;
    }

}
