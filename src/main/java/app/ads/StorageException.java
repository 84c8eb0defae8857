/*
 * Checked exception created from either a message or an underlying cause.
 */
package app.ads;

public final class StorageException extends Exception {
    public StorageException(String message) {
        super(message);
    }

    public StorageException(Throwable cause) {
        super(cause);
    }
}
