package app.ads;

public final class ErrorRecovery implements wt2 {
  public final ResultListener handler;

  public ErrorRecovery(ResultListener handler) {
    this.handler = handler;
  }

  @Override
  public final zu2 apply(Object error) {
    handler.onFailure((Throwable) error);
    // Reports the error, then recovers with an already completed null result.
    return FutureUtil.immediateFuture(null);
  }
}
