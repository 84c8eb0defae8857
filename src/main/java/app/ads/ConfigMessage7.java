/*
 * Holds a lite protocol buffer message with a poll interval that defaults to 1000 and a dwell
 * timeout that defaults to -1. The lite runtime drives it through dynamicMethod, which returns the
 * schema info, new instances, builders or the shared default depending on the operation code.
 */
package app.ads;

/**
 * Lite protocol buffer message with an int and a long field.
 */
public final class ConfigMessage7 extends GeneratedMessageBase implements LiteMessageOrBuilder {

  private int bitField0_;

  private int pollIntervalMs_ = 1000;

  private long maxDwellTimeoutMs_ = -1;

  private static final ConfigMessage7 DEFAULT_INSTANCE = new ConfigMessage7();

  public static ConfigMessage7 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dynamicMethod(int operation, Object arg0, Object arg1) {
    // Operation codes are shifted down by one, so operation 1 is case 0. Operation 2 has no case,
    // and like any code above 6 it returns null.
    switch (operation - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "\1\2\1\205\1\2\3\2", new Object[]{"bitField0_", "pollIntervalMs_", ValueVerifier.INSTANCE, "maxDwellTimeoutMs_"});
      case 3:
        return new ConfigMessage7();
      case 4:
        return new ConfigMessage7Builder(null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

  static {
    // The default instance must be registered when the class loads, so the runtime can find it by
    // class.
    registerDefaultInstance(ConfigMessage7.class, DEFAULT_INSTANCE);
  }
}
