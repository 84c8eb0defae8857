package app.ads;

/** Flags of the codec lookups that {@link CodecFilter}s serve. */
public final class CodecFlags {
    /** No flag is defined yet: 0. */
    public static int FLAGS;

    private CodecFlags() {
    }
}
