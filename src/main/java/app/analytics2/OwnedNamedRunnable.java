package app.analytics2;

/**
 * Defers TimeTracker.recordNamed using the owner, name and timestamp captured at construction.
 */
public final class OwnedNamedRunnable implements Runnable {
    public final TimeTracker owner;
    public final String name;
    public final long timestamp;

    public OwnedNamedRunnable(TimeTracker owner, String name, long timestamp) {
        this.owner = owner;
        this.name = name;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        TimeTracker.recordNamed(owner, name, timestamp);
    }
}
