/*
 * Function that ignores its input and returns the same future, the one given at construction.
 */
package app.ads;

public final class ConstantFunction implements Function {
    public final ListenableFuture result;

    public ConstantFunction(ListenableFuture result) {
        this.result = result;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        return this.result;
    }
}
