package app.ads;

/** A flag with a typed value. */
public final class FlagSetting extends Flag.BooleanValue {

  /**
   * Passes name, value and type code to Flag unchanged; flag() always uses type 1.
   */
  public FlagSetting(String name, Object value, int type) {
    super(type, name, value);
  }

  /** Creates a boolean flag with {@code value} as its default. */
  public static Flag flag(String name, boolean value) {
    return new FlagSetting(name, value, 1);
  }
}
