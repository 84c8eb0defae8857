package app.ads;

/** A state tracker together with the executor its work runs on. */
public final class KeyedInstance {
    public final ListeningExecutorService executor;
    public final ClockedStateTracker tracker;

    public KeyedInstance(ListeningExecutorService executor, ClockedStateTracker tracker) {
        this.executor = executor;
        this.tracker = tracker;
    }
}
