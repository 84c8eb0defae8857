package app.ads;

/** Holds the state tracker that ParcelSupplier is given. */
public final class TrackerHolder {
    public final ClockedStateTracker tracker;

    public TrackerHolder(ClockedStateTracker tracker) {
        this.tracker = tracker;
    }
}
