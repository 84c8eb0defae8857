/*
 * Passes view lifecycle callbacks on to a delegate that can be replaced, and drops them while no
 * delegate is set. Every method locks the instance, so setting the delegate cannot interleave with
 * a callback already running.
 */
package app.ads;

import android.view.View;

import ads.ViewCallbacks;

public final class ForwardingListener implements ViewCallbacks {
  public ViewCallbacks delegate;

  public final synchronized void setDelegate(ViewCallbacks delegate) {
    this.delegate = delegate;
  }

  @Override
  public final synchronized void onCreate() {
    if (this.delegate != null) {
      this.delegate.onCreate();
    }

  }

  @Override
  public final synchronized void onViewAttached(View view) {
    if (this.delegate != null) {
      this.delegate.onViewAttached(view);
    }

  }

  @Override
  public final synchronized void onDestroy() {
    if (this.delegate != null) {
      this.delegate.onDestroy();
    }

  }
}
