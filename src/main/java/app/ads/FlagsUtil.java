package app.ads;

/** The two-valued enum checked by {@link BooleanIntPredicate}: wire numbers 0 and 1. */
public final class FlagsUtil {
    private FlagsUtil() {
    }

    /** The Java value of a wire number, 2 or 3, or 0 when the number is not one of the two. */
    public static int flagValue(int number) {
        return number == 0 || number == 1 ? number + 2 : 0;
    }
}
