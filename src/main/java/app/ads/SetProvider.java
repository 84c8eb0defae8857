/*
 * Wraps the set from the factory provider in a new SetResult; the provider must be a
 * SetProviderFactory, or the cast fails.
 */
package app.ads;

import java.util.Set;

public final class SetProvider implements Provider3 {

    public final Provider2 setFactory;

    public SetProvider(Provider2 setFactory) {
        this.setFactory = setFactory;
    }

    @Override
    public final SetResult get() {
        Set set = ((SetProviderFactory) this.setFactory).get();
        return new SetResult(set);
    }
}
