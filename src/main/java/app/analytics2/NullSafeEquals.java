/*
 * Null-safe equality: the same reference (two nulls included) is equal, a null left side is
 * unequal, and otherwise left.equals(right) decides.
 */
package app.analytics2;

public final class NullSafeEquals {
    public static boolean objectsEqual(Object left, Object right) {
        boolean result = false;

        if (left != right) {
            if (left == null) {
                return result;
            }

            if (!left.equals(right)) {
                return false;
            }
        }

        return true;
    }
}
