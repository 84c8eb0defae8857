package app.ads;

public final class ConfigBuilder8 extends AbstractMessageBuilder implements LiteMessageOrBuilder {
  public ConfigBuilder8() {
    super(Header.getDefaultInstance());
  }

  public ConfigBuilder8(ConfigBuilderTag unused) {
    this();
  }

  public final ConfigBuilder8 setSource(SourceInfo value) {
    if (isBuilt) {
      copyInstance();
      isBuilt = false;
    }
    Header.setSource((Header) instance, value);
    return this;
  }

  public final ConfigBuilder8 setPayload(ByteData value) {
    if (isBuilt) {
      copyInstance();
      isBuilt = false;
    }
    Header.setPayload((Header) instance, value);
    return this;
  }

  public final ConfigBuilder8 setCount(int value) {
    if (isBuilt) {
      copyInstance();
      isBuilt = false;
    }
    Header.setCount((Header) instance, 0);
    return this;
  }
}
