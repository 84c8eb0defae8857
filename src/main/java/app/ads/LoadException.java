/*
 * Checked exception for load failures, with or without a message.
 */
package app.ads;

public final class LoadException extends Exception {
    public LoadException() {
    }

    public LoadException(String str) {
        super(str);
    }
}
