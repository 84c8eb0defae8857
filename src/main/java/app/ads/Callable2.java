package app.ads;

/**
 * Work that hands back a future of its result instead of the result itself.
 */
public interface Callable2 {
    ListenableFuture call() throws Exception;
}
