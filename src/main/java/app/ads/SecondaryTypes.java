package app.ads;

/**
 * The secondary type of {@link ProtoMessage}. Java values count from 2 for wire number 0; 1
 * stands for a number that is not known.
 */
public final class SecondaryTypes {
    private SecondaryTypes() {
    }

    /** The wire number of a Java value. */
    public static int fromNumber(int value) {
        return value - 2;
    }

    /** The Java value of a wire number, or 0 for a negative number. */
    public static int toNumber(int number) {
        return number >= 0 ? number + 2 : 0;
    }
}
