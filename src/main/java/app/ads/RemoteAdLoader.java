/*
 * Sends ad loading and rendering to a remote mediation adapter held in the renderer request. load
 * sets the app id, then asks the adapter for an interstitial, passing the payload, the server
 * parameters as a string, the ad request, a wrapped context and a load callback. render wraps the
 * same adapter in a remote renderer, builds a runner for it, links the runner's listeners to the
 * renderer and its adapter listener to the request's listener, and returns the ad the runner
 * creates.
 */
package app.ads;

import android.content.Context;
import android.os.RemoteException;

/** Loads and renders ads through a {@link MediationAdapterService}. */
public final class RemoteAdLoader implements AdRendererAdapter {

  public final Context context;
  public final BaseComponent2 componentFactory;

  public RemoteAdLoader(Context context, BaseComponent2 componentFactory) {
    this.context = context;
    this.componentFactory = componentFactory;
  }

  @Override
  public Object render(AdSlot slot, AdResponse response, RendererRequest rewardedAdRendererRequest) {
    RemoteAdRenderer rewardedAdRenderer =
        new RemoteAdRenderer(
            response, (MediationAdapterService) rewardedAdRendererRequest.adapter, false);
    RemoteAdRunner runner =
        componentFactory.create(
            new LoadRequest(
                slot,
                response,
                rewardedAdRendererRequest.adapterConfig),
                new RendererModule(
                rewardedAdRenderer,
                null));
    rewardedAdRenderer.setListeners(runner.listeners());
    ((AdapterListenerHolder) rewardedAdRendererRequest.listener).setAdapterListener(runner.adapterListener());
    return runner.createAd();
  }

  @Override
  public void load(AdSlot slot, AdResponse response, RendererRequest rendererRequest)
      throws JsonTypeException {
    try {
      ((MediationAdapterService) rendererRequest.adapter).setAppId(response.appId);
      ((MediationAdapterService) rendererRequest.adapter)
          .loadInterstitial(
              response.adPayload,
              response.serverParams.toString(),
              slot.requestInfo.targeting.adRequest,
              ObjectUnwrapper.of(context),
              new AdapterLoadCallback(this, rendererRequest, null),
              (AdCallbackListener) rendererRequest.listener);
    } catch (RemoteException e) {
      // The RemoteException is kept as the cause.
      throw new JsonTypeException(e);
    }
  }
}
