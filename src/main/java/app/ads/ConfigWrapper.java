package app.ads;

/** Builder that starts from the default {@link LiteConfig}. */
public final class ConfigWrapper extends AbstractMessageBuilder implements LiteMessageOrBuilder {

  public ConfigWrapper(Placeholder6 placeholder6) {
    super(LiteConfig.getDefaultInstance());
  }
}
