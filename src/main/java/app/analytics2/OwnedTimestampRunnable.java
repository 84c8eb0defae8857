package app.analytics2;

/**
 * Defers TimeTracker.recordTime using the owner and timestamp captured at construction.
 */
public final class OwnedTimestampRunnable implements Runnable {
    public final TimeTracker owner;
    public final long timestamp;

    public OwnedTimestampRunnable(TimeTracker owner, long timestamp) {
        this.owner = owner;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        TimeTracker.recordTime(owner, timestamp);
    }
}
