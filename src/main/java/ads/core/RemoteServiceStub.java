/*
 * Completes the wrapped DelegatingFuture exceptionally by passing each reported ErrorInfo to
 * setException.
 */
package ads.core;

import app.ads.DelegatingFuture;
import sponge.ErrorInfo;
import sponge.ErrorListener;

public final class RemoteServiceStub implements ErrorListener {
  public final DelegatingFuture future;

  public RemoteServiceStub(DelegatingFuture future) {
    this.future = future;
  }

  @Override
  public final void onError(ErrorInfo errInfo) {
    future.setException(errInfo);
  }
}
