/*
 * FutureSupplier whose future is always already complete with null; the stored ErrorHandler is
 * never read.
 */
package app.ads;

public final class ResponseAdapter implements FutureSupplier {
    public final ErrorHandler source;

    public ResponseAdapter(ErrorHandler success) {
        this.source = success;
    }

    @Override
    public final ListenableFuture getFuture() {
        return FutureUtil.immediateFuture(null);
    }

}
