/*
 * Builds the AdLoader for rewarded ads, choosing between a bare request holder and a preloading
 * loader. Preloading is used only when REWARDED_PRELOAD_COUNT is positive and, if
 * REWARDED_PRELOAD_REQUIRES_CONFIG is set, the selected config is enabled.
 */
package app.ads;

import ads.ServiceLocator;
import ads.client.AdServiceRegistry;
import android.content.Context;

public final class RewardedAdSupplier implements Provider3 {
   public final Provider2 contextProvider;
   public final Provider2 queryInfoProvider;
   public final Provider2 adLoaderProvider;

   public RewardedAdSupplier(final Provider2 contextProvider, final Provider2 queryInfoProvider, final Provider2 adLoaderProvider) {
      this.contextProvider = contextProvider;
      this.queryInfoProvider = queryInfoProvider;
      this.adLoaderProvider = adLoaderProvider;
   }

   @Override
   public AdLoader get() {
      // All three providers are read on every get, even when a bare holder is returned and their
      // values go unused.
      Context context = (Context)this.contextProvider.get();
      ReleasableHolder queryInfo = (ReleasableHolder)this.queryInfoProvider.get();
      ClientFactoryCache clientCache = (ClientFactoryCache)this.adLoaderProvider.get();
      AppConfig config;
      // PREFER_PRIMARY_CONFIG picks which stored config gates preloading; a null config counts as
      // disabled.
      if ((Boolean) AdServiceRegistry.getInstance().get(Flags.PREFER_PRIMARY_CONFIG)) {
         config = ServiceLocator.getThreadPool().getConfigStore().getPrimaryConfig();
      } else {
         config = ServiceLocator.getThreadPool().getConfigStore().getFallbackConfig();
      }

      boolean configEnabled;
      if (config != null && config.isEnabled()) {
         configEnabled = true;
      } else {
         configEnabled = false;
      }

      // A count of 0 returns a bare holder whatever the config says; so does a count of 2 when the
      // requirement is on and the config is disabled.
      if ((Integer) AdServiceRegistry.getInstance().get(Flags.REWARDED_PRELOAD_COUNT) <= 0 || (Boolean) AdServiceRegistry.getInstance().get(Flags.REWARDED_PRELOAD_REQUIRES_CONFIG) && !configEnabled) {
         return new AdRequestHolder();
      } else {
         CallbackHolder retryLoader = new CallbackHolder();
         ClientHandle result = clientCache.getOrCreateClient(ClientType.Rewarded, context, queryInfo, new CallbackAdapter(retryLoader));
         // The preloading loader combines a fresh request holder, the rewarded client chained onto
         // the default executor, the client id and the client's preload settings.
         return new PrefetchLoader(new RequestLoader(new AdRequestHolder()), new ChainedLoader(result.client, AdExecutors.defaultExecutor), result.clientId, result.client.getConfiguration().preloadConfig, AdExecutors.defaultExecutor);
      }
   }
}
