package ads.core;

import app.ads.DelegatingFuture;
import sponge.ResultListener;
import tasks.AccessMarker;

/**
 * {@link DelegatingFuture} that calls {@link #setResult} with the result it is given.
 */
public final class ResultFuture extends DelegatingFuture implements ResultListener  {

  /**
   * The marker argument is ignored; nothing is stored.
   */
  public ResultFuture(AccessMarker marker) {}

  @Override
  public final void onResult(Object result) {
    super.setResult(result);
  }
}
