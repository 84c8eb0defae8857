/*
 * Handles ad responses whose render info carries a label by passing them to a custom render
 * listener. handle builds a result future and a forwarding listener wired to a
 * CustomRenderCallback. It wraps the response's URL and label in an AdLinkAction and runs the
 * render call through a ChainBuilder chain on the timer service, with stages CUSTOM_RENDER_SYN
 * then CUSTOM_RENDER_ACK, ending in the result future. canHandle must have returned true first,
 * since handle reads renderInfo with no null check.
 */
package app.ads;

  /** Handles ad responses that ask for custom rendering by passing them to the render service. */
public final class RenderRequestHandler implements RequestHandler {

  public final SessionKeyFetcher executor;
  public final ListeningExecutorService timer;
   public final CustomRenderedAdLoadedListener renderService;
  public final NativeAdLoader renderer;

  /**
   * The trailing byte array is not kept.
   */
  public RenderRequestHandler(
      SessionKeyFetcher executor,
      ListeningExecutorService timer,
     CustomRenderedAdLoadedListener renderService,
      NativeAdLoader renderer,
      byte[] ignored) {
    this.executor = executor;
    this.timer = timer;
    this.renderService = renderService;
    this.renderer = renderer;
  }

  @Override
  public final ListenableFuture handle(AdRequestInfo request, AdResponseInfo response) {
    final DelegatingFuture result = new DelegatingFuture();
    final ForwardingListener loader = new ForwardingListener();
    // The callback is attached before any render call runs, so a reply reaching the loader already
    // has somewhere to go.
    loader.setListener(new CustomRenderCallback(this, result, request, response, loader));
    final AdLinkAction action =
        new AdLinkAction(loader,
            response.renderInfo.url,
            response.renderInfo.label);

    // The renderAd call is passed as a lambda, so it runs only when the chain invokes it.
    return ChainBuilder.create(() -> this.renderService.renderAd(action), timer, RenderStage.CUSTOM_RENDER_SYN, this.executor)
            .then(RenderStage.CUSTOM_RENDER_ACK)
            .delegate(result)
            .build();
  }

  @Override
  public final boolean canHandle(AdRequestInfo request, AdResponseInfo response) {
    return this.renderService != null &&
            response.renderInfo != null &&
            response.renderInfo.label != null;
  }

  

  /**
   * Static accessor for the handler's NativeAdLoader field.
   */
  public static NativeAdLoader getRenderer(RenderRequestHandler renderRequestHandler) {
    return renderRequestHandler.renderer; 
  }

  

  
}
