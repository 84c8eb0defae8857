/*
 * Wraps another ListenableFuture and adds a name and an extra value to it. Every future method
 * forwards to the delegate, and name and value are only carried along.
 */
package app.ads;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class NamedFuture implements ListenableFuture {
  /**
   * Held apart from the delegate's result; get returns the delegate's value, not this one.
   */
  public final Object value;

  public final String name;

  public final ListenableFuture delegate;

  public NamedFuture(Object value, String name, ListenableFuture delegate) {
    this.value = value;
    this.name = name;
    this.delegate = delegate;
  }

  public Object getValue() {
    return value;
  }

  @Override
  public void addListener(Runnable listener, Executor executor) {
    delegate.addListener(listener, executor);
  }

  @Override
  public boolean cancel(boolean mayInterruptIfRunning) {
    return delegate.cancel(mayInterruptIfRunning);
  }

  @Override
  public Object get() throws InterruptedException, ExecutionException {
    return delegate.get();
  }

  @Override
  public Object get(long timeout, TimeUnit unit)
      throws InterruptedException, ExecutionException, TimeoutException {
    return delegate.get(timeout, unit);
  }

  @Override
  public boolean isCancelled() {
    return delegate.isCancelled();
  }

  @Override
  public boolean isDone() {
    return delegate.isDone();
  }

  public String getName() {
    return name;
  }

  @Override
  public String toString() {
    // Joins name with the decimal identity hash, so a name "load" and a hash of 1234 give
    // "load@1234"; two futures with the same name still print differently.
    return name + "@" + System.identityHashCode(this);
  }
}
