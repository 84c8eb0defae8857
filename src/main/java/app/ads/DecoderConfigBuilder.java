/*
 * Builder for DecoderConfig messages, seeded with DecoderConfig's default instance. Before writing
 * its field through DecoderConfig's static setter, each setter calls copyOnWrite and clears
 * isBuilt if the builder was already built. Setters return this, so the decoder, config and limit
 * can be chained in any order.
 */
package app.ads;

public final class DecoderConfigBuilder
    extends AbstractMessageBuilder
    implements LiteMessageOrBuilder {
  public DecoderConfigBuilder() {
    super(DecoderConfig.getDefaultInstance());
  }

  /**
   * The Placeholder6 argument is ignored.
   */
  public DecoderConfigBuilder(Placeholder6 unused) {
    this();
  }

  public final DecoderConfigBuilder setDecoder(ProtoMessage value) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    DecoderConfig.setDecoder((DecoderConfig) instance, value);
    return this;
  }

  public final DecoderConfigBuilder setConfig(SettingsMessage3 value) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    DecoderConfig.setConfig((DecoderConfig) instance, value);
    return this;
  }

  public final DecoderConfigBuilder setLimit(int value) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    DecoderConfig.setLimit((DecoderConfig) instance, value);
    return this;
  }
}
