package app.ads;

/**
 * Holds the shared ConfigDefaults instance.
 */
public final class ConfigHolder {
  /**
   * Created once when the class initializes; every getInstance call returns it.
   */
  public static final ConfigDefaults INSTANCE = new ConfigDefaults();

  public static ConfigDefaults getInstance() {
    return INSTANCE;
  }
}
