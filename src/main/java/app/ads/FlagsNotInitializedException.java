package app.ads;

/**
 * An {@link Exception} that indicates that the Flags were accessed before they were initialized.
 */
public final class FlagsNotInitializedException extends Exception {
    public FlagsNotInitializedException(NoOpHolder2 noOpHolder2) {
        // The message is the same for every instance.
        super("Flags were accessed before initialized.");
    }
}
