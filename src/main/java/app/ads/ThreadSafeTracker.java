package app.ads;

import java.util.Set;

public final class ThreadSafeTracker extends RemainingCountHelper {
    public ThreadSafeTracker(HelperToken token) {
        super(null);
    }

    @Override
    public final int decrementAndGetRemaining(AggregateState state) {
        int remaining;
        // Locks on the state object itself, so the decrement and the one-time set of seen
        // exceptions exclude each other for the same state.
        synchronized (state) {
            remaining = AggregateState.decrementRemaining(state);
        }
        return remaining;
    }

    @Override
    public final void compareAndSetSeen(AggregateState state, Set expected, Set update) {
        synchronized (state) {
            // Only the first set is stored. Later calls leave it unchanged.
            if (AggregateState.getSeenExceptions(state) == null) {
                AggregateState.setSeenExceptions(state, update);
            }
        }
    }
}
