package app.ads;

import java.util.List;

/** A builder collecting required and optional component providers. */
public final class ComponentListBuilder {
  public final List requiredItems;
  public final List optionalItems;

  /**
   * Creates a {@link ComponentListBuilder} with the given expected component sizes of the
   * required components and optional components.
   */
  public ComponentListBuilder(int requiredSize, int optionalSize, BuilderToken emptyProvider) {
    this.requiredItems = ListUtils.presizedList(requiredSize);
    this.optionalItems = ListUtils.presizedList(optionalSize);
  }

  public final ComponentListBuilder addRequired(
      Provider2 injectable) {
    this.requiredItems.add(injectable);
    return this;
  }

  public final ComponentListBuilder addOptional(
      Provider2 injectable) {
    this.optionalItems.add(injectable);
    return this;
  }

  /**
   * Returns a new object instance based on the accumulated injectables that were added to the
   * builder.
   */
  public final SetProviderFactory build() {
    return new SetProviderFactory(requiredItems, optionalItems, null);
  }
}
