/*
 * Returns Collections.emptySet() from every get() call. Each caller therefore gets the same
 * immutable, empty set, and any attempt to add to it throws UnsupportedOperationException.
 */
package app.ads;

import java.util.Collections;
import java.util.Set;
import app.common.Preconditions;

/** Provides an empty set. */
public final class SetProviderFactory2 implements Provider3 {
    public final AppSettings dependency;

    public SetProviderFactory2(AppSettings dependency) {
        this.dependency = dependency;
    }

    @Override
    public final Object get() {
        Set set = Collections.emptySet();
        Preconditions.checkNotNullRef(set);
        return set;
    }
}
