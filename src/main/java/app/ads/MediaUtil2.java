package app.ads;

import android.os.Build;

import java.util.Objects;

/** Small helpers of the media code. */
public final class MediaUtil2 {
    /** The platform version the code runs on. */
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private MediaUtil2() {
    }

    /** Equal when both are null or the first equals the second. */
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /** The quotient rounded up, for a positive divisor. */
    public static int divideCeil(int numerator, int denominator) {
        return (numerator + denominator - 1) / denominator;
    }
}
