/*
 * Turns a failure into a success: the error goes to the handler, and a future completed with null
 * is returned.
 */
package app.ads;

public final class ErrorRecovery implements AsyncFunction {
  public final ResultListener handler;

  public ErrorRecovery(ResultListener handler) {
    this.handler = handler;
  }

  @Override
  public final ListenableFuture apply(Object error) {
    handler.onFailure((Throwable) error);
    return FutureUtil.immediateFuture(null);
  }
}
