package app.ads;

/** Builder for {@link LevelMessage}. */
public final class LevelBuilder
    extends AbstractMessageBuilder
    implements
        LiteMessageOrBuilder {
  public LevelBuilder() {
    super(LevelMessage.getDefaultInstance());
  }

  public LevelBuilder(Placeholder6 tag) {
    super(LevelMessage.getDefaultInstance());
  }

  /**
   * Sets the level.
   *
   * @param value The level to set.
   * @return This builder for chaining.
   */
  public final LevelBuilder setLevel(int value) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    LevelMessage.setLevel((LevelMessage) instance, value);
    return this;
  }

  /**
   * Sets the mode. The given value is ignored; 3 is always stored.
   *
   * @param value The mode to set.
   * @return This builder for chaining.
   */
  public final LevelBuilder setMode(int value) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    LevelMessage.setMode((LevelMessage) instance, 3);
    return this;
  }

  /**
   * Sets the count. The given value is ignored; 3 is always stored.
   *
   * @param value The count to set.
   * @return This builder for chaining.
   */
  public final LevelBuilder setCount(int value) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    LevelMessage.setCount((LevelMessage) instance, 3);
    return this;
  }
}
