/*
 * Background task that asks a PrecacheListener to cache what label and args name, then posts a
 * DeferredCallback to the debug handler, even if caching throws.
 */
package app.ads;

import ads.ServiceLocator;
import ads.client.AdServiceRegistry;
import ads.core.BackgroundTask;
import ads.core.DebugHelper;

public final class AsyncCallTask extends BackgroundTask implements CacheCallback {
   public final ActivityAdHost callback;
   public final PrecacheListener handler;
   public final String label;
   public final String[] args;

   public AsyncCallTask(final ActivityAdHost callback, final PrecacheListener handler, final String label, final String[] args) {
      super();
      this.callback = callback;
      this.handler = handler;
      this.label = label;
      this.args = args;
      // Registers with the error reporter as soon as it is built, before it runs.
      ServiceLocator.getErrorReporter().register(this);
   }

   public String getLabel() {
      return this.label;
   }

   @Override
   public void execute() {
      try {
         this.handler.shouldCacheWithExtras(this.label, this.args);
      } finally {
         DebugHelper.handler.post(new DeferredCallback(this));
      }

   }

   @Override
   public ListenableFuture start() {
      // When ASYNC_PRECACHE is on and the handler is a VideoPrecacher, the task submits
      // shouldCacheWithCallback with itself as the callback instead of using the base start.
      return !(Boolean) AdServiceRegistry.getInstance().get(Flags.ASYNC_PRECACHE) || !(this.handler instanceof VideoPrecacher) ? super.start() : AdExecutors.defaultExecutor.submitCallable(() -> {
         return this.handler.shouldCacheWithCallback(this.label, this.args, this);
      });
   }
}
