package app.ads;

import java.util.Collections;
import java.util.Set;

/** Hands out an unmodifiable view of the set it was built with. */
public final class ImmutableSetProvider implements Provider3 {
    private final Set set;

    public ImmutableSetProvider(Set set) {
        this.set = Collections.unmodifiableSet(set);
    }

    @Override
    public final Set get() {
        return set;
    }
}
