package app.ads;

/** Thrown when an {@link AudioSinkHelper} cannot be set up for the given output. */
public final class AudioSinkInitException extends Exception {
    public AudioSinkInitException(String message) {
        super(message);
    }
}
