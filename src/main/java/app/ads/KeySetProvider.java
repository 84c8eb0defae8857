/*
 * On each get, fetches a set from the wrapped provider, which must be a SetProviderFactory, and
 * wraps it in a SetWrapper.
 */
package app.ads;

import java.util.Set;

public final class KeySetProvider implements Provider3 {
    public final Provider2 provider;

    public KeySetProvider(Provider2 provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        Set keySet = ((SetProviderFactory) provider).get();
        return new SetWrapper(keySet);
    }
}
