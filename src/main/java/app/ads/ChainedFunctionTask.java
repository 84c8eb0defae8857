package app.ads;

public final class ChainedFunctionTask extends AbstractChainedTask {
  public ChainedFunctionTask(ResultFuture input, Class exceptionType, FallbackFunction fallback) {
    super(input, exceptionType, fallback);
  }

  @Override
  public final Object apply(Object function, Throwable error) throws Exception {
    FallbackFunction fallback = (FallbackFunction)function;
    ResultFuture future = fallback.apply(error);
    // A fallback that returns null instead of a future fails here, with a message naming that
    // fallback.
    Checks.checkNotNull(future, "AsyncFunction.apply returned null instead of a Future. Did you mean to return immediateFuture(null)? %s", fallback);
    return future;
  }

  @Override
  public final void onSuccess(Object result) {
    setResult((ResultFuture)result);
  }
}
