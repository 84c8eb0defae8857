/*
 * Implements the reference-counting hooks of RefCounterBase with field updaters supplied by the
 * caller, so the count and the published state live in fields of each RefCounted object. decrement
 * lowers the counter atomically and returns the new value. publish stores a set into the state
 * field at most once.
 */
package app.ads;

import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicRefCounter extends RefCounterBase {
    public final AtomicReferenceFieldUpdater stateUpdater;
    public final AtomicIntegerFieldUpdater countUpdater;

    public AtomicRefCounter(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, AtomicIntegerFieldUpdater atomicIntegerFieldUpdater) {
        super(null);
        this.stateUpdater = atomicReferenceFieldUpdater;
        this.countUpdater = atomicIntegerFieldUpdater;
    }

    @Override
    public final int decrement(RefCounted refCounted) {
        return this.countUpdater.decrementAndGet(refCounted);
    }

    @Override
    public final void publish(RefCounted refCounted, Set set, Set set2) {
        // Retry until the state is set here or another thread has already set it.
        while (!this.stateUpdater.compareAndSet(refCounted, null, set2)) {
            // A non-null state means an earlier publish won, so the first stored set stays and
            // this call's set2 is dropped.
            if (this.stateUpdater.get(refCounted) != null) {
                return;
            }
        }
    }
}
