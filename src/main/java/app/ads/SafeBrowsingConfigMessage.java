/*
 * Message type with two optional sub-messages, config and details, plus a shared default instance,
 * parsing, static field setters, a builder factory and the dynamicMethod dispatch the base class
 * calls into. The default instance is created and registered with GeneratedMessageBase when the
 * class loads, and both parseFrom and newBuilder20 start from it.
 */
package app.ads;

public final class SafeBrowsingConfigMessage extends GeneratedMessageBase
    implements LiteMessageOrBuilder {
  private static final SafeBrowsingConfigMessage DEFAULT_INSTANCE;
  private SafeBrowsingSettings config;
  private StatsMessage details;

  static {
    DEFAULT_INSTANCE = new SafeBrowsingConfigMessage();
    GeneratedMessageBase.registerDefaultInstance(SafeBrowsingConfigMessage.class, DEFAULT_INSTANCE);
  }

  public static SafeBrowsingConfigMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static SafeBrowsingConfigMessage parseFrom(ByteString input0, ExtensionRegistryLite extensionRegistry) {
    return (SafeBrowsingConfigMessage) GeneratedMessageBase.parseFrom(DEFAULT_INSTANCE, input0, extensionRegistry);
  }

  /**
   * Calling getClass() on the argument throws NullPointerException for null, so neither setter can
   * store null; a field is null only while it has never been set.
   */
  public static void setConfig(SafeBrowsingConfigMessage message, SafeBrowsingSettings config) {
    config.getClass();
    message.config = config;
  }

  public static void setDetails(SafeBrowsingConfigMessage message, StatsMessage details) {
    details.getClass();
    message.details = details;
  }

  public static SafeBrowsingConfigBuilder newBuilder20() {
    return (SafeBrowsingConfigBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  /**
   * An unset field reads as the sub-message's default instance rather than null.
   */
  public SafeBrowsingSettings getConfig() {
    SafeBrowsingSettings settingsRearrange1 = this.config;
    return settingsRearrange1 == null ? SafeBrowsingSettings.getDefaultInstanceOnly() : settingsRearrange1;
  }

  public StatsMessage getDetails() {
    StatsMessage detailsRearrange1 = this.details;
    return detailsRearrange1 == null ? StatsMessage.getDefaultInstanceOnly() : detailsRearrange1;
  }

  @Override
  public Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
    // methodToInvoke is shifted down by one: 1 returns the byte 1, 3 the field info naming config
    // and details, 4 a fresh message, 5 a fresh builder, 6 the shared default; 2 and any other
    // value return null.
    switch (methodToInvoke - 1) {
    case 0:
      break;
    case 2:
    	Object[] fields = {"config", "details"};
        return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\0\2\1\13\0\2\13\0", fields);
    case 3:
      return new SafeBrowsingConfigMessage();
    case 4:
      return new SafeBrowsingConfigBuilder(null);
    case 5:
      return DEFAULT_INSTANCE;
    default:
      return null;
    }
    return (byte) 1;
  }
}
