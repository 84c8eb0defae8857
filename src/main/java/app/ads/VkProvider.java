package app.ads;

/** Provider that builds its value from an {@link AdComponents} instance. */
public final class VkProvider
  implements Provider3 {

  public final ViewBindings vkAdjusterFactory;
  public final Provider2 apisProvider;

  public VkProvider(
      ViewBindings vkAdjusterFactory,
      Provider2 apisProvider) {
    this.vkAdjusterFactory = vkAdjusterFactory;
    this.apisProvider = apisProvider;
  }

  @Override
  public Object get() {
    // apisProvider is resolved on every call. It must supply AdComponents, or the cast throws
    // ClassCastException.
    return ViewBindings.createCallbackBinding((AdComponents) apisProvider.get());
  }
}
