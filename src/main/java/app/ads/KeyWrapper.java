package app.ads;

/** A set of int flags (such as the player events that came together), built by BitSetBuilder. */
public final class KeyWrapper {
    public final FlagList flags;

    public KeyWrapper(FlagList flags, BuilderToken token) {
        this.flags = flags;
    }

    public static FlagList value(KeyWrapper key) {
        return key.flags;
    }
}
