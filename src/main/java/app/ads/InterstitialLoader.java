/*
 * Loads and shows interstitial ads through an adapter client held in a ValueBundle. load builds a
 * session from the listener factory. Its display handler sets immersive mode and then either
 * destroys the client or gives it the activity context, depending on a minimum client version
 * flag. load also registers a ClientListener on the executor, binds the bundle's callback relay to
 * the session monitor, and returns the built result. show asks the client to load the interstitial
 * with the request's targeting, the response params and the serialized extras.
 */
package app.ads;

import ads.client.AdServiceRegistry;
import ads.core.ParamUtil;
import android.content.Context;

import java.util.concurrent.Executor;

public final class InterstitialLoader implements MediationLoader {
  public final Context context;
  public final e40 adConfig;
  public final BaseComponent2 listener;
  public final Executor executor;

  public InterstitialLoader(Context context, e40 adConfig, BaseComponent2 listener, Executor executor) {
    this.context = context;
    this.adConfig = adConfig;
    this.listener = listener;
    this.executor = executor;
  }

  @Override
  public final Object load(ServerResponse response, AdResponse adResponse, ValueBundle bundle) {
    BaseSession result =
        this.listener.create(new AdapterRequest(response, adResponse, bundle.key), new DisplayHandler(
            (muted, context, details) -> {
              try {
                ((AdClientWrapper) bundle.value).setImmersiveMode(muted);
                int clientVersion = this.adConfig.minor;
                Flag flag = FeatureFlags3.minClientVersion;
                // For example, if adConfig.minor is 3 and the flag holds 5, the client is
                // destroyed; at 5 or above, it receives the activity context.
                if (clientVersion < ((Integer) AdServiceRegistry.getInstance().get(flag)).intValue()) {
                  ((AdClientWrapper) bundle.value).destroy();
                } else {
                  ((AdClientWrapper) bundle.value).setActivityContext(context);
                }
              } catch (JsonTypeException e) {
                AdLog.error("Cannot show interstitial.");
                // Only the cause of the JsonTypeException is carried into the StorageException.
                throw new StorageException(e.getCause());
              }
            }, null));
    result.getListeners()
        .add(new ClientListener((AdClientWrapper) bundle.value),
            this.executor);
    ((CallbackRelay) bundle.source).bind(result.getMonitor());
    return result.build();
  }

  @Override
  public final void show(ServerResponse response, AdResponse adResponse, ValueBundle bundle) throws JsonTypeException {
    ((AdClientWrapper) bundle.value).loadInterstitialAd(this.context,
        response.details.targeting.adRequest, adResponse.params.toString(),
        ParamUtil.serialize(adResponse.extras),
        (AdCallbackListener) bundle.source);
  }
}
