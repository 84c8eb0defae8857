package app.ads;

/** Mutable holder for two objects and a long. */
public final class TimedValueHolder {
    /**
     * All fields start at 0 or null until a caller fills them.
     */
    public long timestampUs;

    public Object value;

    public Object key;

    /** The index of the ad group after the position; -1, since a holder carries no ad groups. */
    public int adGroupIndexAfter(long positionUs) {
        return -1;
    }
}
