package app.ads;

import java.util.Set;

/** Hands out the set it was built with. */
public final class SetProviderImpl implements Provider3 {
    private final Set set;

    public SetProviderImpl(Set set) {
        this.set = set;
    }

    @Override
    public final Set get() {
        return set;
    }
}
