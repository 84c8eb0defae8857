/*
 * Takes the Handle from the source provider and pairs it with the shared utility executor in a
 * Session. That Session is returned as an immutable one-element set, and a new set is built on
 * each get().
 */
package app.ads;

import java.util.Collections;
import app.common.Preconditions;

public final class HandleSetProvider implements Provider3 {

    public final Provider2 source;

    public HandleSetProvider(final Provider2 source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        final var impl = ((Handle)source.get());
        final var value = Collections.singleton(new Session(
                impl,
                AdExecutors.utilityExecutor
        ));
        Preconditions.checkNotNullRef(value);
        return value;
    }

}
