/*
 * Fallback step for a chained future. apply runs the AsyncFunction on the error it receives, and
 * onSuccess adopts the future that function returned as this task's result through setFuture.
 */
package app.ads;

public final class ChainedFunctionTask extends AbstractChainedTask {
  public ChainedFunctionTask(ListenableFuture input, Class exceptionType, AsyncFunction fallback) {
    super(input, exceptionType, fallback);
  }

  @Override
  public final Object apply(Object function, Throwable error) throws Exception {
    AsyncFunction fallback = (AsyncFunction)function;
    ListenableFuture future = fallback.apply(error);
    // A null return is rejected with a message naming the function, because onSuccess hands the
    // result straight to setFuture.
    Checks.checkNotNull(future, "AsyncFunction.apply returned null instead of a Future. Did you mean to return immediateFuture(null)? %s", fallback);
    return future;
  }

  @Override
  public final void onSuccess(Object result) {
    setFuture((ListenableFuture)result);
  }
}
