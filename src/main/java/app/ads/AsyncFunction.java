package app.ads;

/**
 * Turns one value into a future of another; transformAsync and catchingAsync chain onto it.
 */
public interface AsyncFunction {
    ListenableFuture apply(Object input) throws Exception;
}
