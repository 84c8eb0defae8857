/*
 * An ExceptionHandler that ignores the throwable it receives and calls complete on its target
 * Completer.
 */
package analytics;

public final class ExceptionReporter implements ExceptionHandler {

    public final Completer target;

    public ExceptionReporter(Completer target) {
        this.target = target;
    }

    @Override
    public final void handle(Throwable exception) {
        target.complete();
    }
}
