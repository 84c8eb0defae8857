package app.util;

/**
 * Helpful helper methods for transforming timing numbers.
 */
public final class TimeUtils {

    /**
     * Converts a number of milliseconds to a number of seconds.
     * @param milliseconds the number of milliseconds. Can be set to -1, in which
     *                     case the return value is -1
     * @return seconds the number of seconds
     */
    public static int millisToSeconds(int milliseconds) {
        // -1 passes through unchanged. Other values truncate toward zero, so 1999 gives 1 and
        // -1500 gives -1.
        return milliseconds == -1
                ? -1
                : milliseconds / 1000;
    }
}
