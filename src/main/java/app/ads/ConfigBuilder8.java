/*
 * Builder for Header messages that starts from Header's default instance. Each setter checks
 * isBuilt first: if the builder was already built, it calls copyOnWrite and clears the flag before
 * writing through Header's static setter. Every setter returns this for chaining.
 */
package app.ads;

public final class ConfigBuilder8 extends AbstractMessageBuilder implements LiteMessageOrBuilder {
  public ConfigBuilder8() {
    super(Header.getDefaultInstance());
  }

  /**
   * The Placeholder6 argument is ignored; this behaves like the no-argument constructor.
   */
  public ConfigBuilder8(Placeholder6 unused) {
    this();
  }

  public final ConfigBuilder8 setSource(SourceInfo value) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    Header.setSource((Header) instance, value);
    return this;
  }

  public final ConfigBuilder8 setPayload(ByteString value) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    Header.setPayload((Header) instance, value);
    return this;
  }

  public final ConfigBuilder8 setCount(int value) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    Header.setCount((Header) instance, value);
    return this;
  }
}
