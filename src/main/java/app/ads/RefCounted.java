package app.ads;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * The state of a future that waits for several inputs: how many are still running, and the
 * failures already reported. Both change through an {@link AtomicRefCounter}.
 */
public abstract class RefCounted extends ResultFuture {
    private static final RefCounterBase COUNTER = createCounter();

    volatile Set seenFailures;
    volatile int remaining;

    /** Field updaters where reflection allows them, else a {@link ThreadSafeTracker} that locks. */
    private static RefCounterBase createCounter() {
        try {
            return new AtomicRefCounter(
                    AtomicReferenceFieldUpdater.newUpdater(RefCounted.class, Set.class, "seenFailures"),
                    AtomicIntegerFieldUpdater.newUpdater(RefCounted.class, "remaining"));
        } catch (RuntimeException | Error e) {
            return new ThreadSafeTracker(null);
        }
    }

    protected RefCounted(int remaining) {
        this.remaining = remaining;
    }

    /** Counts one input as done; returns how many are left. */
    final int decrementRemaining() {
        return COUNTER.decrement(this);
    }

    /** The failures seen so far; the set is made on first use, and the first one stored stays. */
    final Set getSeenFailures() {
        if (seenFailures == null) {
            COUNTER.publish(this, null, Collections.newSetFromMap(new ConcurrentHashMap()));
        }
        return seenFailures;
    }
}
