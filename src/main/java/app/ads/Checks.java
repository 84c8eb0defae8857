/*
 * Static precondition helpers that throw at once when a check fails. Otherwise they return nothing
 * or the checked value, so a caller can check and assign in one expression. The exception type
 * depends on the method: IllegalArgumentException, NullPointerException (generic checkNotNull
 * only), IllegalStateException or IndexOutOfBoundsException.
 */
package app.ads;

import android.text.TextUtils;

public final class Checks {
    /**
     * TextUtils.isEmpty treats both null and a zero-length string as empty, while a string of
     * spaces passes.
     */
    public static void checkNotEmpty(String string, String message) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Unlike the generic checkNotNull overloads, this one throws IllegalArgumentException instead
     * of NullPointerException and returns nothing.
     */
    public static void checkNotNull(Object object, String message) {
        if (object == null) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkNotEmpty(String string) {
        checkNotEmpty(string, "Given String is empty or null");
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /** The message is the template with each %s replaced by the next argument. */
    public static <T> T checkNotNull(T reference, String template, Object... args) {
        // The message is formatted only on failure, so a passing check builds no string.
        if (reference == null) {
            throw new NullPointerException(format(template, args));
        }
        return reference;
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /**
     * String.valueOf turns a null message into the text "null" instead of failing.
     */
    public static void checkState(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    /** An index of a list or array of the given size; the description names it in the message. */
    public static int checkElementIndex(int index, int size, String description) {
        // Example: index 3 with size 3 fails with "desc (3) must be in [0, 3)", and a size of 0
        // rejects every index.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(description + " (" + index + ") must be in [0, " + size + ")");
        }
        return index;
    }

    /** A count or size that may be zero but not negative; the name says which in the message. */
    public static int checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    /**
     * Placeholders are filled from left to right. With too few arguments the remaining %s stay
     * literal, so ("a %s b %s", 1) gives "a 1 b %s". Arguments beyond the last placeholder are
     * dropped.
     */
    private static String format(String template, Object... args) {
        StringBuilder out = new StringBuilder();
        int start = 0;
        int next = 0;
        while (next < args.length) {
            int at = template.indexOf("%s", start);
            if (at < 0) {
                break;
            }
            out.append(template, start, at).append(args[next++]);
            // Skips the two characters of %s so the next search starts after this placeholder.
            start = at + 2;
        }
        out.append(template.substring(start));
        return out.toString();
    }
}
