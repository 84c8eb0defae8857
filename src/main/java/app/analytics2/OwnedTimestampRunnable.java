package app.analytics2;

/**
 * Defers EventBuffer.recordTime using the owner and timestamp captured at construction.
 */
public final class OwnedTimestampRunnable implements Runnable {
    public final EventBuffer owner;
    public final long timestamp;

    public OwnedTimestampRunnable(EventBuffer owner, long timestamp) {
        this.owner = owner;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        EventBuffer.recordTime(owner, timestamp);
    }
}
