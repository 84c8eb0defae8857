package app.analytics2;

/**
 * Defers EventBuffer.recordNamed using the owner, name and timestamp captured at construction.
 */
public final class OwnedNamedRunnable implements Runnable {
    public final EventBuffer owner;
    public final String name;
    public final long timestamp;

    public OwnedNamedRunnable(EventBuffer owner, String name, long timestamp) {
        this.owner = owner;
        this.name = name;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        EventBuffer.recordNamed(owner, name, timestamp);
    }
}
