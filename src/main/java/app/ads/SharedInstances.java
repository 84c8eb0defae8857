package app.ads;

/**
 * Process-wide holder for shared singleton instances.
 *
 * <p>Provides the singleton {@link AppOpenSignalProvider} via {@link #instance()}.
 */
public final class SharedInstances {
  /**
   * Created eagerly when the class loads. The field and instance() give the same object.
   */
  public static final AppOpenSignalProvider instance = new AppOpenSignalProvider();

  public static AppOpenSignalProvider instance() {
    return instance;
  }
}
