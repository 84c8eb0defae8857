/*
 * Builds a fresh ad component for each loadAd call and returns the future from its render step.
 * The shared request builder is filled with the request and extras, and the request it builds goes
 * to the component builder with the tracker, layout helper, event handler, a timer module bound to
 * the view state and a container module for the target view group.
 */
package app.ads;

import android.os.Bundle;
import android.view.ViewGroup;

/** Loads ads into a view container. */
public final class AdViewHolder extends ViewAdLoader {
  public final AdSession adContainer;
  public final AdRequestBuilder3 renderer;

  public final LayoutHelper layoutHelper;

  public final AppSettings adTracker;

  public final StreamHolder eventHandler;

  public final AdTimer timer;

  public final ViewGroup container;

  public final ViewState viewState;

  public AdViewHolder(
      AdSession adContainer,
      AdRequestBuilder3 renderer,
      LayoutHelper layoutHelper,
      AppSettings adTracker,
      StreamHolder eventHandler,
      AdTimer timer,
      ViewGroup container,
      ViewState viewState) {
    this.adContainer = adContainer;
    this.renderer = renderer;
    this.layoutHelper = layoutHelper;
    this.adTracker = adTracker;
    this.eventHandler = eventHandler;
    this.timer = timer;
    this.container = container;
    this.viewState = viewState;
  }

  @Override
  public ListeningFuture loadAd(MediaConfig adRequest, Bundle additionalParameters) {
    AdComponentBuilder builder = adContainer.newComponentBuilder();
    // The same builder instance is reused on every call, so each call overwrites the request and
    // extras set by the last one.
    AdRequestBuilder3 adRequestBuilder = renderer;
    adRequestBuilder.setAdRequest(adRequest);
    adRequestBuilder.setExtras(additionalParameters);
    builder.setRequest(adRequestBuilder.build());
    builder.setTracker(adTracker);
    builder.setLayoutHelper(layoutHelper);
    builder.setEventHandler(eventHandler);
    builder.setTimerModule(new TimerModule(timer, viewState));
    builder.setContainerModule(new ContainerModule(container));

    CachedResourceLoader controller = builder.build().resourceLoader();
    return controller.render(controller.load());
  }
}
