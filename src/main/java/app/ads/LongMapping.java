package app.ads;

/**
 * A long value, and the value it maps a duration to.
 */
public interface LongMapping {
    boolean isZero();

    long valueAt(long duration);

    long value();
}
