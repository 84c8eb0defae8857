/*
 * Callable that, on each call, wraps the store's logListener in a new ConfigResult.
 */
package app.analytics2;

import app.measurement.ConfigResult;

import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {
   public final RemoteConfigStore component;

   public ResultCallable(RemoteConfigStore store) {
      this.component = store;
   }

   @Override
   public final Object call() {
      RemoteConfigStore store = this.component;
      return new ConfigResult(store.logListener);
   }
}
