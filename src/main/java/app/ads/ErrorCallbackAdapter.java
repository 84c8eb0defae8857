/*
 * Wraps an ErrorHandler as a Function that passes its argument to the handler and returns null.
 */
package app.ads;

public final class ErrorCallbackAdapter
        implements Function {

    public final ErrorHandler handler;

    public ErrorCallbackAdapter(ErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public final Object apply(
            Object $exception) {

        // Throws ClassCastException when the argument isn't an Exception.
        handler.handle(
                (Exception) $exception);

        return null;
    }
}
