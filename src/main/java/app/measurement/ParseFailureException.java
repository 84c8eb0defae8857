package app.measurement;

/**
 * An event-editing program from remote config could not be read into script instructions.
 */
public final class ParseFailureException extends Exception {
    public ParseFailureException(String message) {
        super(message);
    }
}
