/*
 * Builds a fresh BannerAdManager on every get call, asking each provider for its dependency at
 * that moment, so nothing is cached between calls. Results are cast to their expected types, so a
 * provider passed in the wrong position fails with ClassCastException in get, not at construction.
 */
package app.ads;

import android.content.Context;

import ads.client.AdSizeHolder;

import java.util.concurrent.Executor;

public final class ServiceFactory5 implements Provider3 {
   public final Provider2 contextProvider;
   public final Provider2 executorProvider;
   public final Provider2 responseProvider;
   public final Provider2 qbProvider;
   public final Provider2 rtProvider;
   public final Provider2 vtProvider;
   public final Provider2 baProvider;
   public final Provider2 vvProvider;

   /**
    * Argument order fixes which field each provider fills, and get casts by field, so callers must
    * pass the providers in this order.
    */
   public ServiceFactory5(Provider2 contextProviderImpl, Provider2 executorProviderImpl,
         Provider2 responseProviderImpl, Provider2 qProviderImpl, Provider2 rtProviderImpl,
         Provider2 vtProviderImpl, Provider2 baProviderImpl,
         Provider2 vvProviderImpl) {
      this.contextProvider = contextProviderImpl;
      this.executorProvider = executorProviderImpl;
      this.responseProvider = responseProviderImpl;
      this.qbProvider = qProviderImpl;
      this.rtProvider = rtProviderImpl;
      this.vtProvider = vtProviderImpl;
      this.baProvider = baProviderImpl;
      this.vvProvider = vvProviderImpl;
   }

   @Override
   public final Object get() {
      Context context = (Context) this.contextProvider.get();
      Executor executor = (Executor) this.executorProvider.get();
      AdSizeHolder adSize = (AdSizeHolder) this.responseProvider.get();
      AppServices appServices = (AppServices) this.qbProvider.get();
      AdEventForwarder2 adEventForwarder = (AdEventForwarder2) this.rtProvider.get();
      PublisherListener publisherListener = (PublisherListener) this.vtProvider.get();
      // The request builder comes from no provider; each manager gets a new one.
      AdRequestBuilder2 adRequestBuilder = new AdRequestBuilder2();
      AdMonitor adMonitor = (AdMonitor) this.vvProvider.get();
      // Each call constructs a separate manager, so callers that need one shared instance must
      // keep the first result.
      final Object result = new BannerAdManager(context, executor, adSize, appServices,
            adEventForwarder, publisherListener, adRequestBuilder, adMonitor);
      return result;
   }
}
