package app.measurement;

/**
 * An event-editing program failed while it ran on an event; the event is then dispatched as it came.
 */
public final class EvaluationException extends Exception {
    public EvaluationException(Throwable cause) {
        super(cause);
    }
}
