package app.measurement;

/** Flag source that caches the settings of a wrapped {@link CollectionLogFlag}. */
public final class FlagProvider2 implements FlagsSource {
  public final FlagsSource delegate;
  public static final FlagProvider2 INSTANCE = new FlagProvider2();

  public FlagProvider2() {
    FlagsSource flagInfo =
        ValueWrappers.wrap(new CollectionLogFlag());
    delegate = ValueWrappers.cache(flagInfo);
  }

  /** Returns whether the cached settings are enabled. */
  public static boolean isEnabled() {
    return INSTANCE.getSettings().isEnabled();
  }

  @Override
  public final FlagSettings getSettings() {
    return (FlagSettings) delegate.getSettings();
  }
}
