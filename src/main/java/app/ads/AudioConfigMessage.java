/*
 * Holds a message with an int buffer size and two nested message fields on the generated-message
 * runtime. One shared default instance is registered when the class loads. The runtime calls
 * dynamicMethod to get that instance, a new empty message, a builder or the field layout. The
 * static setters write straight into a given message, and the getters return the nested type's
 * default instance for an unset field.
 */
package app.ads;

public final class AudioConfigMessage extends GeneratedMessageBase
    implements LiteMessageOrBuilder {
  private static final AudioConfigMessage DEFAULT_INSTANCE = new AudioConfigMessage();
  private int bufferSize_;
  private AdSettings extension_;
  private Header bitField_;

  static {
    registerDefaultInstance(
      AudioConfigMessage.class, DEFAULT_INSTANCE);
  }

  public static void setExtension(AudioConfigMessage message, AdSettings value) {
    // getClass() is called only to throw NullPointerException on a null value before the field is
    // overwritten.
    value.getClass();
    message.extension_ = value;
  }

  public static MessageBuilder4 newBuilder() {
    return (MessageBuilder4) DEFAULT_INSTANCE.createBuilder();
  }

  public static AudioConfigMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static void setBitField(AudioConfigMessage message, Header value) {
    value.getClass();
    message.bitField_ = value;
  }

  public static AudioConfigMessage parseFrom(
      ByteString data, ExtensionRegistryLite extensionRegistry)  {
    return (AudioConfigMessage) GeneratedMessageBase.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static void setBufferSize(AudioConfigMessage message, int value) {
    message.bufferSize_ = value;
  }

  public final Header getBitField() {
    Header bitField = this.bitField_;
    return bitField == null ? Header.defaultInstance() : bitField;
  }

  /** Answers the message runtime's requests, selected by operation number. */
  @Override
  public final Object dynamicMethod(
      int method,
      Object arg0, Object arg1) {
    // Operation numbers are shifted down by one. For example, method 1 reaches case 0 and returns
    // 1 as a byte, while method 2 or anything above 6 falls to default and returns null.
    switch (method - 1) {
      case 0: {
        return (byte) 1;
      }
      case 2: {
          Object[] objects = new Object[] {"bufferSize_", "extension_", "bitField_"};
          return newMessageInfo(DEFAULT_INSTANCE, "\0\3\1\5\0\2\13\0\3\13\0", objects);
      }
      case 3: {
        return new AudioConfigMessage();
      }
      case 4: {
        return new MessageBuilder4(null);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      default: {
        return null;
      }
    }
  }

  public final AdSettings getExtension() {
    AdSettings extension = this.extension_;
    return extension == null ? AdSettings.defaultInstance() : extension;
  }

  public final int getBufferSize() {
    return bufferSize_;
  }
}
