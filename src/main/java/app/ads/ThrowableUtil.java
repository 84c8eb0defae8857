/*
 * Offers one static helper that links a secondary exception to a primary one without a
 * compile-time call to Throwable.addSuppressed.
 */
package app.ads;

public final class ThrowableUtil {

    /** Calls Throwable.addSuppressed reflectively, ignoring any failure. */
    public static void addSuppressed(Throwable throwable, Throwable suppressed) {
        try {
            // A missing method raises NoSuchMethodException, and that or any failure from invoke
            // ends in the empty catch.
            Throwable.class.getDeclaredMethod(
                            "addSuppressed",
                            Throwable.class)
                    .invoke(
                            throwable,
                            suppressed);
        } catch (Exception exception) {
        }
    }
}
