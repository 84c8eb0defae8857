/*
 * Assembles a new AdComponents on each get from a context and three module-provided values. None
 * of the four providers is called through get; each is cast to a concrete holder or module type
 * and queried directly, so any other Provider2 implementation fails with a ClassCastException.
 */
package app.ads;

/** Provides a new instance of {@link AdComponents}. */
public final class ComponentsProvider
    implements Provider3 {

  public final Provider2 contextProvider;
  public final Provider2 adWebViewProvider;
  public final Provider2 appMetricsProvider;
  public final Provider2 clockProvider;

  public ComponentsProvider(
      Provider2 contextProvider,
      Provider2 adWebViewProvider,
      Provider2 appMetricsProvider,
      Provider2 clockProvider) {
    this.contextProvider = contextProvider;
    this.adWebViewProvider = adWebViewProvider;
    this.appMetricsProvider = appMetricsProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public Object get() {
    return new AdComponents(
        ((ContextHolder) contextProvider).getContext(),
        ((AdWebViewModule) adWebViewProvider).provide(),
        ((AdResponseModule) appMetricsProvider).provide(),
        ((VersionInfoModule) clockProvider).provide());
  }
}
