/*
 * call blocks on the first future and then the second, casts both results to String and returns
 * them as a StringPair; interruption or a failed future propagates as its exception.
 */
package app.ads;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public final class StringPairCallable implements Callable {

  public final ListenableFuture first;
  public final ListenableFuture second;

  public StringPairCallable(ListenableFuture first, ListenableFuture second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object call() throws InterruptedException, ExecutionException {
    String firstValue = (String) first.get();
    String secondValue = (String) second.get();
    return new StringPair(firstValue, secondValue);
  }
}
