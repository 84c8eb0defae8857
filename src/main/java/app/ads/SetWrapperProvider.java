/*
 * Wraps the set from the factory provider in a new ObserverSet2; the provider must be a
 * SetProviderFactory, or the cast fails.
 */
package app.ads;

import java.util.Set;

public final class SetWrapperProvider implements Provider3 {

    public final Provider2 setFactory;

    public SetWrapperProvider(Provider2 setFactory) {
        this.setFactory = setFactory;
    }

    @Override
    public final Object get() {
        Set set = ((SetProviderFactory) this.setFactory).get();
        return new ObserverSet2(set);
    }
}
