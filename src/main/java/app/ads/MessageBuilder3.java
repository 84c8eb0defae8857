package app.ads;

/**
 * Builder that starts from ConfigMessage's default instance.
 */
public final class MessageBuilder3 extends AbstractMessageBuilder
    implements LiteMessageOrBuilder {
  // The argument only selects this constructor; it is not used.
  public MessageBuilder3(Placeholder6 marker) {
    super(ConfigMessage.getDefaultInstance());
  }
}
