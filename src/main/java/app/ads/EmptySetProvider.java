/*
 * Provider whose get() returns the empty set from Collections.
 */
package app.ads;

import java.util.Collections;
import java.util.Set;
import app.common.Preconditions;

/**
 * This factory class provides an empty set.
 */
public final class EmptySetProvider implements Provider3 {

    public final AppSettings module;

    public EmptySetProvider(AppSettings module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        // Collections.emptySet is immutable, so any attempt to add to the returned set throws.
        Set ls = Collections.emptySet();
        Preconditions.checkNotNullRef(ls);
        return ls;
    }

}
