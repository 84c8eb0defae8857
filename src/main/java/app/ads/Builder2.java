/*
 * Builds FlagsMessage values, starting from the message's default instance.
 */
package app.ads;

public final class Builder2 extends AbstractMessageBuilder implements
    LiteMessageOrBuilder {
  public Builder2() {
    super(FlagsMessage.getDefaultInstance());
  }

  public Builder2(BuilderToken token) {
    super(FlagsMessage.getDefaultInstance());
  }

  public final Builder2 setFlags(int flags) {
    // Once a message has been built, copyOnWrite runs before the next change, and the flag is
    // cleared so later setters skip the copy.
    if (this.isBuilt) {
      this.copyOnWrite();
      this.isBuilt = false;
    }
    FlagsMessage.setFlags((FlagsMessage) instance, flags);
    return this;
  }
}
