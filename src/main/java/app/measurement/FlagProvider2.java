package app.measurement;

import app.phenotype.flags.ValueSupplier;

/** Flag source that caches the settings of a wrapped {@link CollectionLogFlag}. */
public final class FlagProvider2 implements ValueSupplier {
  public final ValueSupplier delegate;
  public static final FlagProvider2 INSTANCE = new FlagProvider2();

  public FlagProvider2() {
    ValueSupplier flagInfo =
        ValueWrappers.wrapObject(new CollectionLogFlag());
    delegate = ValueWrappers.wrap(flagInfo);
  }

  /** Returns whether the cached settings are enabled. */
  public static boolean isEnabled() {
    return INSTANCE.get().isEnabled();
  }

  @Override
  public final FlagProvider get() {
    return (FlagProvider) delegate.get();
  }
}
