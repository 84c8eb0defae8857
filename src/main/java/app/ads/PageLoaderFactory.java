package app.ads;

import java.util.Set;

/** Factory that provides a new {@link OneShotListenerSet} over the set its provider gives. */
public final class PageLoaderFactory implements Provider3 {
    public final Provider2 setProvider;

    public PageLoaderFactory(
            Provider2 setProvider) {
        this.setProvider = setProvider;
    }

    @Override
    public final Object get() {
        return new OneShotListenerSet(
                (Set) setProvider.get());
    }
}
