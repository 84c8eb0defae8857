/*
 * Pairs a ResultHost with an exception for a ValueCallback3; onValue casts its argument to
 * ResultTarget, throwing ClassCastException for other types.
 */
package app.ads;

public final class ErrorConsumer implements ValueCallback3 {
    public final ResultHost owner;
    public final Exception error;

    public ErrorConsumer(ResultHost resultHost, Exception exc) {
        this.owner = resultHost;
        this.error = exc;
    }

    @Override
    public final void onValue(Object obj) {
        ResultTarget target = (ResultTarget) obj;
    }
}
