/*
 * Contract for a source that collects signals asynchronously and reports a numeric signal type.
 */
package app.ads;

public interface SignalProvider {
    ListenableFuture collectSignals();

    int getSignalType();
}
