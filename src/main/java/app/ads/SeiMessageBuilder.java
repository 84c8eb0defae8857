/*
 * Builds Message2 values starting from the default instance. Each setter, when isBuilt is set,
 * calls copyOnWrite and clears the flag before changing instance, then returns this.
 */
package app.ads;

public final class SeiMessageBuilder extends AbstractMessageBuilder<Message2, SeiMessageBuilder>
    implements LiteMessageOrBuilder {
  public SeiMessageBuilder() {
    super(Message2.getDefaultInstance());
  }

  public final SeiMessageBuilder setVersion(int value) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    Message2.setVersion(instance, value);
    return this;
  }

  public final SeiMessageBuilder setPayload(ByteString value) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    Message2.setPayload(instance, value);
    return this;
  }
}
