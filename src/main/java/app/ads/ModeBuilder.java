package app.ads;

/** Builder for {@link ModeMessage}. */
public final class ModeBuilder
    extends AbstractMessageBuilder
    implements
        LiteMessageOrBuilder {
  public ModeBuilder() {
    super(ModeMessage.getDefaultInstance());
  }

  public ModeBuilder(Placeholder6 tag) {
    super(ModeMessage.getDefaultInstance());
  }

  /**
   * Sets the priority.
   *
   * @param value The priority to set.
   * @return This builder for chaining.
   */
  public final ModeBuilder setPriority(int value) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    ModeMessage.setPriority((ModeMessage) instance, value);
    return this;
  }

  /**
   * Sets the option.
   *
   * @param value The option to set.
   * @return This builder for chaining.
   */
  public final ModeBuilder setOption(ModeOption value) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    ModeMessage.setOption((ModeMessage) instance, value);
    return this;
  }
}
