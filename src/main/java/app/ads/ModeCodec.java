package app.ads;

/**
 * Maps the mode of {@link ProtoCounter} between its Java value and its wire number. Values count
 * from 2 for number 0; 1 stands for a number that is not known.
 */
public final class ModeCodec {
    private ModeCodec() {
    }

    public static int encode(int value) {
        return value - 2;
    }

    /** The value for a wire number, or 0 for a negative number. */
    public static int decode(int number) {
        return number >= 0 ? number + 2 : 0;
    }
}
