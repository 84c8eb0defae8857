/*
 * Runnable that retries fetching the deferred deep link, counting the attempts in storage and
 * stopping for good once the limit is reached.
 */
package app.analytics2;

public final class DeferredLinkRetryTask implements Runnable {
   public final MeasurementManager service;

   public DeferredLinkRetryTask(MeasurementManager service) {
      this.service = service;
   }

   @Override
   public final void run() {
      DelegatingHost host = this.service;
      host.stop();
      if (!host.module.getStorage().deepLinkRetrievalComplete.getValue()) {
         // The count read before the increment decides the outcome: reads of 0 through 4 lead to
         // another fetch, while a read of 5 stores 6, logs the warning and marks retrieval
         // complete, so every later run only logs the verbose message.
         long retries = host.module.getStorage().deepLinkRetrievalAttempts.getValue();
         host.module.getStorage().deepLinkRetrievalAttempts.setValue(retries + 1L);
         host.module.getContextHolder();
         if (retries >= 5L) {
            host.module.getLogger().getWarnLogger()
            	.log("Permanently failed to retrieve Deferred Deep Link. Reached maximum retries.");
            host.module.getStorage().deepLinkRetrievalComplete.setValue(true);
            return;
         }

         host.module.fetchDeferredDeepLink();
      } else {
         host.module.getLogger().getVerboseLogger().log("Deferred Deep Link already retrieved. Not fetching again.");
      }

   }
}
