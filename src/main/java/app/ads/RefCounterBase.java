package app.ads;

import java.util.Set;

/** Changes the shared state of a {@link RefCounted} atomically. */
public abstract class RefCounterBase {
    public RefCounterBase(Object unused) {
    }

    /** Counts one input as done and returns how many are left. */
    public abstract int decrement(RefCounted refCounted);

    /** Stores the set of seen failures unless one is stored already. */
    public abstract void publish(RefCounted refCounted, Set expected, Set seen);
}
