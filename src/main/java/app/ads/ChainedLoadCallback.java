/*
 * Marks the service lifecycle stopped before the delegate hears of a success or failure. On
 * success the input is cast to RequestContext first, so an input of any other type throws before
 * the lifecycle is touched.
 */
package app.ads;

/**
 * Runs clean up before passing results on to the delegate.
 */
public final class ChainedLoadCallback implements ResultListener {

  public final ServiceLifecycle cleaner;
  public final ResultListener delegate;

  public ChainedLoadCallback(ServiceLifecycle cleaner, ResultListener delegate) {
    this.cleaner = cleaner;
    this.delegate = delegate;
  }

  @Override
  public void onFailure(Throwable throwable) {
    ServiceLifecycle.markStopped(cleaner);
    delegate.onFailure(throwable);
  }

  @Override
  public void onSuccess(Object input) {
    RequestContext builder = (RequestContext) input;
    ServiceLifecycle.markStopped(cleaner);
    delegate.onSuccess(builder);
  }
}
