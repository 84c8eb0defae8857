package app.ads;

/** A buffer with flags, such as end of stream (4) or encrypted (1 << 30). */
public abstract class BaseBuffer {
    public int flags;

    public final boolean isFlagSet(int flag) {
        return (flags & flag) == flag;
    }

    public final boolean isEndOfStream() {
        return isFlagSet(4);
    }

    public final void addFlag(int flag) {
        flags |= flag;
    }

    /** Clears the flags; subclasses clear their data too. */
    public void clear2() {
        flags = 0;
    }
}
