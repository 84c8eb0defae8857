package app.ads;

/**
 * A {@link FutureWrapper} that takes over the outcome of another future; cancelling it cancels
 * that future.
 */
public final class WrappingFuture extends FutureWrapper {
    public WrappingFuture(ListenableFuture delegate) {
        setFuture(delegate);
    }
}
