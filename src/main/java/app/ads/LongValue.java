package app.ads;

// Holds a fixed long; valueAt always returns 0 and isZero always returns false.
public final class LongValue implements LongMapping {
    public final long value;

    public LongValue(long value) {
        this.value = value;
    }

    @Override
    public final boolean isZero() {
        return false;
    }

    @Override
    public final long valueAt(long duration) {
        return 0L;
    }

    @Override
    public final long value() {
        return this.value;
    }
}
