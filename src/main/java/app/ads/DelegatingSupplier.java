/*
 * Supplies whatever the ComponentProvider source yields: get returns it untyped, and getValue
 * casts it to MobileAdsManager.
 */
package app.ads;

public final class DelegatingSupplier implements Provider3 {
  public final ViewBindings parent;
  public final Provider2 source;

  public DelegatingSupplier(ViewBindings parent, Provider2 source) {
    this.parent = parent;
    this.source = source;
  }

  @Override
  public final Object get() {
    // The source must be a ComponentProvider, or the cast fails.
    return ((ComponentProvider) source).get();
  }

  public final MobileAdsManager getValue() {
    return (MobileAdsManager) ((ComponentProvider) source).get();
  }
}
