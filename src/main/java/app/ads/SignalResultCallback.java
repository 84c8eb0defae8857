package app.ads;

/**
 * Told of each result that a {@link ServiceLifecycle}'s chain of futures passes on, then of how
 * the chain ended.
 */
public interface SignalResultCallback extends ResultListener {
    void onSignal(RequestContext result);
}
