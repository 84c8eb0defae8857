/*
 * Returns the Throwable held by an ErrorHolder, read through its getError method.
 */
package app.ads;

public final class ThrowableExtractor {
    public static Throwable extractThrowable(ErrorHolder errorHolder) {
        return errorHolder.getError();
    }
}
