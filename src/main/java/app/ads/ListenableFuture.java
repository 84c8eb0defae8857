/*
 * A Future that can also run a listener on a given executor.
 */
package app.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenableFuture<V> extends Future<V> {
   void addListener(Runnable listener, Executor executor);
}
