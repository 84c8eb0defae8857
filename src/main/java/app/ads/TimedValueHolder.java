package app.ads;

/** Mutable holder for two objects and a long. */
public final class TimedValueHolder {
    /**
     * All fields start at 0 or null until a caller fills them.
     */
    public long timestampUs;

    public Object value;

    public Object key;
}
