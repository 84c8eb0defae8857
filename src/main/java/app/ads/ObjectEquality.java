package app.ads;

/**
 * Null-tolerant equality: the same reference, including two nulls, is equal; otherwise the first
 * object's equals decides.
 */
public final class ObjectEquality {
    public static boolean areEqual(Object obj, Object obj2) {
        if (obj != obj2) {
            return obj != null && obj.equals(obj2);
        }
        return true;
    }
}
