package app.ads;

public final class Message2 extends GeneratedMessageBase implements LiteMessageOrBuilder {

  private static final Message2 DEFAULT_INSTANCE = new Message2();

  private int flags_;

  private ByteData payload_ = ByteData.EMPTY;

  static {
    GeneratedMessageBase.registerDefaultInstance(Message2.class, DEFAULT_INSTANCE);
  }

  public static Message2Builder newBuilder() {
    return (Message2Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Message2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Message2 parseFrom(
      ByteData data,
      ExtensionSet extensionRegistry) {
    return (Message2) GeneratedMessageBase.parsePartialFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  /** Resets the flags to zero; the value argument is not used. */
  public static void clearFlags(Message2 message, int value) {
    message.flags_ = 0;
  }

  public static void setPayload(Message2 message, ByteData value) {
    message.payload_ = value;
  }

  @Override
  public final Object dynamicMethod(int method, Object arg0, Object arg1) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"", ""});
      case 3:
        return new Message2();
      case 4:
        return new Message2Builder(null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

  public final ByteData getPayload() {
    return payload_;
  }

  public final int getFlags() {
    return flags_;
  }
}
