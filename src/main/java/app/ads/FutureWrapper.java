/*
 * from returns a FutureWrapper unchanged and wraps any other listenable future in a
 * WrappingFuture, so wrappers are never stacked.
 */
package app.ads;

public class FutureWrapper extends BaseFuture {
    public static FutureWrapper from(ListenableFuture listenableFuture) {
        if (listenableFuture instanceof FutureWrapper) {
            return (FutureWrapper) listenableFuture;
        }
        return new WrappingFuture(listenableFuture);
    }
}
