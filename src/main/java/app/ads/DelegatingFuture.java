/*
 * Lets one party complete a future from outside while others wait, cancel or add listeners through
 * ListenableFuture, all against a single ResultFuture created with each instance.
 */
package app.ads;

import ads.ServiceLocator;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A future set once through setResult or setException. Every other call forwards to the wrapped
 * ResultFuture.
 */
public class DelegatingFuture implements ListenableFuture {
   public final ResultFuture delegate = ResultFuture.create();

   /**
    * Returns its argument unchanged; a false result from the delegate is reported to the thread
    * pool under a SettableFuture tag, not thrown.
    */
   public static final boolean ensureSingleSet(boolean wasSet) {
      if (!wasSet) {
         ServiceLocator.getThreadPool()
               .reportThrowable(new IllegalStateException("Provided SettableFuture with multiple "
                     + "values."), "SettableFuture");
      }

      return wasSet;
   }

   /**
    * Returns the delegate's answer after reporting it when it is false.
    */
   public final boolean setResult(Object value) {
      boolean wasSet = this.delegate.set(value);
      ensureSingleSet(wasSet);
      return wasSet;
   }

   public final boolean setException(Throwable throwable) {
      boolean wasSet = this.delegate.setException(throwable);
      ensureSingleSet(wasSet);
      return wasSet;
   }

   @Override
   public final void addListener(Runnable listener, Executor executor) {
      this.delegate.addListener(listener, executor);
   }

   @Override
   public boolean cancel(boolean mayInterruptIfRunning) {
      return this.delegate.cancel(mayInterruptIfRunning);
   }

   @Override
   public final Object get() throws InterruptedException, ExecutionException {
      return this.delegate.get();
   }

   @Override
   public final Object get(long timeout, TimeUnit unit)
         throws InterruptedException, ExecutionException, TimeoutException {
      return this.delegate.get(timeout, unit);
   }

   @Override
   public final boolean isCancelled() {
      return this.delegate.isCancelled();
   }

   @Override
   public final boolean isDone() {
      return this.delegate.isDone();
   }
}
