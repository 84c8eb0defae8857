package app.ads;

/** Builder for {@link SignalMessage}. */
public final class SignalBuilder2
    extends AbstractMessageBuilder
    implements
        LiteMessageOrBuilder {
  public SignalBuilder2() {
    super(SignalMessage.getDefaultInstance());
  }

  public SignalBuilder2(Placeholder6 tag) {
    super(SignalMessage.getDefaultInstance());
  }

  /**
   * Sets the flags. The given value is ignored; 0 is always stored.
   *
   * @param value The flags to set.
   * @return This builder for chaining.
   */
  public final SignalBuilder2 setFlags(int value) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    SignalMessage.setFlags((SignalMessage) instance, 0);
    return this;
  }

  /**
   * Sets the event bytes.
   *
   * @param value The event to set.
   * @return This builder for chaining.
   */
  public final SignalBuilder2 setEvent(ByteString value) {

    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    SignalMessage.setEvent((SignalMessage) instance, value);
    return this;
  }
}
