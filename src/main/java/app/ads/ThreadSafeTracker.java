/*
 * Ref-counter variant that locks on the shared RefCounted state for both decrementing and
 * publishing.
 */
package app.ads;

import java.util.Set;

public final class ThreadSafeTracker extends RefCounterBase {
    public ThreadSafeTracker(Object token) {
        super(null);
    }

    @Override
    public final int decrement(RefCounted state) {
        int remaining;
        synchronized (state) {
            // Returns the count after decrementing, e.g. 3 becomes 2.
            remaining = --state.remaining;
        }
        return remaining;
    }

    @Override
    public final void publish(RefCounted state, Set expected, Set update) {
        synchronized (state) {
            // The first published set wins; later calls leave it as it is.
            if (state.seenFailures == null) {
                state.seenFailures = update;
            }
        }
    }
}
