/*
 * Each get call asks the key-set provider for a Set and wraps it in a new ByteSet.
 */
package app.ads;

import java.util.Set;

public final class ByteSetSupplier implements Provider3 {
    public final Provider2 keySetProvider;

    public ByteSetSupplier(Provider2 keySetProvider) {
        this.keySetProvider = keySetProvider;
    }

    @Override
    public final ByteSet get() {
        // The provider must be a SetProviderFactory, or this cast throws ClassCastException.
        Set set = ((SetProviderFactory) this.keySetProvider).get();
        return new ByteSet(set);
    }
}
