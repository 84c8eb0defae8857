/*
 * Each call to get returns the immutable empty Set from Collections.emptySet, after a non-null
 * check through Preconditions.
 */
package app.ads;

import java.util.Collections;
import java.util.Set;
import app.common.Preconditions;

public final class EmptySetSupplier implements Provider3 {
    public final AppSettings delegate;

    public EmptySetSupplier(AppSettings delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        Set set = Collections.emptySet();
        Preconditions.checkNotNullRef(set);
        return set;
    }
}
