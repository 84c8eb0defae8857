package app.ads;

/** Passes a successful result to the success handler and signals failures to the failure handler. */
public final class TaskCallback implements ResultListener {
  public final SuccessHandler successHandler;
  public final FailureHandler failureHandler;

  public TaskCallback(
      @SuppressWarnings("unused") TaskOwner taskOwner,
      SuccessHandler successHandler,
      FailureHandler failureHandler) {
    this.successHandler = successHandler;
    this.failureHandler = failureHandler;
  }

  @Override
  public final void onSuccess(Object result) {
    successHandler.handle(result);
  }

  @Override
  public final void onFailure(Throwable t) {
    failureHandler.handle();
  }
}
