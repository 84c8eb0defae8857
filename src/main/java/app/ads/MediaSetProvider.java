package app.ads;

import java.util.Set;

/** Factory that provides a new {@link ObserverSet} over the set its provider gives. */
public final class MediaSetProvider implements Provider3 {
    public final Provider2 setProvider;

    public MediaSetProvider(
            Provider2 setProvider) {
        this.setProvider = setProvider;
    }

    @Override
    public final Object get() {
        return new ObserverSet(
                (Set) setProvider.get());
    }
}
