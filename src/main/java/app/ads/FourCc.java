package app.ads;

/** Helpers for the 32-bit header words of MP4 atoms. */
public final class FourCc {
    private FourCc() {
    }

    /** The top byte of a full atom's version-and-flags word: its version. */
    public static int topByte(int word) {
        return (word >>> 24) & 0xFF;
    }
}
