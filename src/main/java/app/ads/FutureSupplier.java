package app.ads;

/** Gives the future of a step of the load. */
public interface FutureSupplier {
    ListenableFuture getFuture();
}
