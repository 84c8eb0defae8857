/*
 * Lite protobuf-style message with an int flags_ field and a ByteString payload_ field. Its single
 * default instance is registered with GeneratedMessageBase when the class loads. newBuilder and
 * parseFrom both start from that instance. The static setters write fields in place with no
 * checks; setVersion stores into flags_, which getFlags reads back.
 */
package app.ads;

public final class Message2 extends GeneratedMessageBase<Message2, SeiMessageBuilder> implements LiteMessageOrBuilder {

  private static final Message2 DEFAULT_INSTANCE = new Message2();

  private int flags_;

  /**
   * Starts as ByteString.EMPTY, so getPayload returns a non-null value unless a null is set.
   */
  private ByteString payload_ = ByteString.EMPTY;

  static {
    GeneratedMessageBase.registerDefaultInstance(Message2.class, DEFAULT_INSTANCE);
  }

  public static SeiMessageBuilder newBuilder() {
    return (SeiMessageBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Message2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Message2 parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry) {
    return (Message2) GeneratedMessageBase.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static void setVersion(Message2 message, int value) {
    message.flags_ = value;
  }

  public static void setPayload(Message2 message, ByteString value) {
    message.payload_ = value;
  }

  @Override
  public final Object dynamicMethod(int method, Object arg0, Object arg1) {
    // Dispatch is on method minus one: 0 returns byte 1, 2 the message info listing the two
    // fields, 3 a new message, 4 a new builder and 5 the default instance. Any other value,
    // including 1, returns null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\0\2\1\5\0\2\14\0", new Object[]{"flags_", "payload_"});
      case 3:
        return new Message2();
      case 4:
        return new SeiMessageBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

  public final ByteString getPayload() {
    return payload_;
  }

  public final int getFlags() {
    return flags_;
  }
}
