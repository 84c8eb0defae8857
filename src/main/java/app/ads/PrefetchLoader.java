/*
 * Loads ads either straight through innerLoader or, when the request has no cached data, first
 * through networkLoader's chain and a prefetch queue. The flow is loadInternal, then
 * onChainLoaded, then optionally onPrefetchLoaded, and finally handleResponse. Each path records
 * the component behind the result in lastResponse, which getLastResponse reads.
 */
package app.ads;

import ads.client.AdClickListener2;
import ads.client.AdRequestParcel;
import java.util.concurrent.Executor;

public final class PrefetchLoader implements AdRequestLoader {

   public AdComponent lastResponse;
   public final AdRequestLoader innerLoader;
   public final AdRequestLoader networkLoader;
   public final RequestQueue cache;
   public final String adUnitId;
   public final Executor executor;

   public PrefetchLoader(AdRequestLoader innerLoader, AdRequestLoader networkLoader, RequestQueue cache, String s, Executor executor) {
      this.innerLoader = innerLoader;
      this.networkLoader = networkLoader;
      this.cache = cache;
      this.adUnitId = s;
      this.executor = executor;
   }

   /**
    * The value, its loadState and its pending request must all be non-null, or the method throws
    * code 1. The pending request must be an AdLoadTask. Before handling the response, it logs a
    * signals message whose one entry has flags 2 and the default source.
    */
   public final ListenableFuture onPrefetchLoaded(PrefetchValue value) throws ErrorWithCode {
      if (value != null && value.loadState != null) {
         QueuedRequest pending = value.pending;
         if (pending != null) {
            AdLoadTask task = (AdLoadTask) pending;
            SignalsBuilder signalsBuilder = SignalsProto.newSignalsBuilder();
            SignalOptionsBuilder optionsBuilder = SignalOptions.newOptionsBuilder();
            optionsBuilder.setFlags(2);
            optionsBuilder.setOptions(SignalSource.getDefaultInstance());
            signalsBuilder.addEntry(optionsBuilder);
            SignalsProto signals = (SignalsProto) signalsBuilder.build();
            value.loadState.requestInfo.getEvents().getSignalLogger().log(signals);
            return handleResponse(value.loadState, task.loader);
         }
      }
      throw new ErrorWithCode(1, "Empty prefetch");
   }

   @Override
   public final ListenableFuture load(TokenConfigPair x, ComponentBuilderFactory factory, Object obj) {
      // The third argument is dropped, and loading starts with no previous component.
      return loadInternal(x, factory, null);
   }

   /**
    * If the load state already holds an ad request, its response info is copied to that request's
    * info listener when present, and the request is returned as an already-completed future.
    * Otherwise the response is recorded on the events, and the inner loader loads from the state's
    * request info.
    */
   public final ListenableFuture handleResponse(AdLoadState hc, TokenConfigPair x) {
	   AdComponent info = hc.requestInfo;
	      this.lastResponse = info;
	      if(hc.adRequest != null) {
	    	  if(info.getResponseInfo() != null)	 {
	    		  hc.adRequest.getInfoListener().setResponseInfo(hc.requestInfo.getResponseInfo());
	    	  }
	         return FutureUtil.immediateFuture(hc.adRequest);
	      } else {
	    	 info.getEvents().setResponse(hc.responseInfo);
	         return ((DirectLoader)this.innerLoader).loadAd(x, null, hc.requestInfo);
	      }
   }

   public final ListenableFuture onChainLoaded(TokenConfigPair x, AdLoadTask task, ComponentBuilderFactory factory, AdComponent component, ViewRefs refs) {
      // A null refs skips all queue handling and loads directly with the original pair.
      if (refs != null) {
         PoolKey key = refs.viewHandle;
         AdLoadTask nextTask = new AdLoadTask(task.client, task.loader, task.adRequest, task.adUnitId, task.executor, task.listener, key);
         // A ready load state is used at once. lastResponse is cleared and handleResponse then
         // sets it again.
         if (refs.loadState != null) {
            this.lastResponse = null;
            this.cache.enqueue(nextTask);
            return handleResponse(refs.loadState, x);
         }
         // If sendNow returns null, the task is queued instead, and the direct load uses a pair
         // rebuilt from the same config with refs.packageRequest.
         ListenableFuture pending = this.cache.sendNow(nextTask);
         if (pending != null) {
            this.lastResponse = null;
            return FutureUtil.transform(pending, value -> onPrefetchLoaded((PrefetchValue) value), this.executor);
         }
         this.cache.enqueue(nextTask);
         x = new TokenConfigPair(x.config, refs.packageRequest);
      }
      ListenableFuture future = ((DirectLoader) this.innerLoader).loadAd(x, factory, component);
      this.lastResponse = component;
      return future;
   }

   /**
    * Every component gets this loader's ad unit id as a NamedValue module before it is built.
    */
   public final synchronized ListenableFuture loadInternal(final TokenConfigPair x, ComponentBuilderFactory factory, AdComponent previous) {
	  ExtensionBase builder = factory.newComponentBuilder(x.config);
      builder.addModule(new NamedValue(this.adUnitId));
      AdComponent component = (AdComponent) builder.build();
      component.getConfig();
      component.getConfig();
      AdRequestParcel request = component.getConfig().descriptor;
      // Without cached ad data the request first goes through the network chain and the prefetch cache.
      if (request.cachedResponse == null && request.cachedExtras == null) {
         RequestConfig config = component.getConfig();
         AdRequestParcel adRequest = config.descriptor;
         String requestString = config.path;
         AdClickListener2 options = config.options;
         final AdLoadTask task = new AdLoadTask(factory, x, adRequest, requestString, this.executor, options, null);
         return FutureUtil.transform(
               FutureWrapper.from(((ChainedLoader) this.networkLoader).fetchChain(x, factory, component)),
               result -> onChainLoaded(x, task, factory, component, (ViewRefs) result),
               this.executor);
      }
      // With cached response or extras present, the network chain and queue are bypassed.
      this.lastResponse = component;
      return ((DirectLoader) this.innerLoader).loadAd(x, factory, component);
   }

   @Override
   public final synchronized AdComponent getLastResponse() {
      return this.lastResponse;
   }
}
