package app.ads;

import ads.core.VerboseLog;

public final class CacheHitCallback implements ResultListener {

   public CacheHitCallback(ChainedLoader loader) {}

   @Override
   public final void onCacheHitFailure(Throwable error) {
      VerboseLog.logVerbose("Notification of cache hit failed.");
   }

   @Override
   public final void onCacheHitSuccess(Object result) {
      Void ignored = (Void)result;
      VerboseLog.logVerbose("Notification of cache hit successful.");
   }
}
