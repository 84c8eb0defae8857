/*
 * Checked exception whose single constructor only wraps an underlying cause.
 */
package app.ads;

public final class AdException extends Exception {
    public AdException(Throwable cause) {
        super(cause);
    }
}
