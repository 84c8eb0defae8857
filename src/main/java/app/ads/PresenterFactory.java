package app.ads;

import java.util.Set;

/** Factory that provides a new {@link LifecycleDispatcher} over the set its provider gives. */
public final class PresenterFactory implements Provider3 {
    public final Provider2 setProvider;

    public PresenterFactory(
            Provider2 setProvider) {
        this.setProvider = setProvider;
    }

    @Override
    public final Object get() {
        return new LifecycleDispatcher(
                (Set) setProvider.get());
    }
}
