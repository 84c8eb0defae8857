package app.ads;

import java.util.Set;

/** Factory that provides a new {@link EventDispatcher} over the set its provider gives. */
public final class NotificationFactory implements Provider3 {
    public final Provider2 setProvider;

    public NotificationFactory(
            Provider2 setProvider) {
        this.setProvider = setProvider;
    }

    @Override
    public final Object get() {
        return new EventDispatcher(
                (Set) setProvider.get());
    }
}
