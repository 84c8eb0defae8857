/*
 * Result listener for a cache-hit notification that only writes a verbose log line on success or
 * failure; the success result is cast to Void and carries no data.
 */
package app.ads;

import ads.core.VerboseLog;

public final class CacheHitCallback implements ResultListener {

   /** Both loaders (ChainedLoader, CachedResourceLoader) hand themselves in; neither is kept. */
   public CacheHitCallback(Object loader) {}

   @Override
   public final void onFailure(Throwable error) {
      VerboseLog.logVerbose("Notification of cache hit failed.");
   }

   @Override
   public final void onSuccess(Object result) {
      Void ignored = (Void)result;
      VerboseLog.logVerbose("Notification of cache hit successful.");
   }
}
