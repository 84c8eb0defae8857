/*
 * Starts each new builder from DefaultInstance's shared default instance, which is passed to the
 * base builder.
 */
package app.ads;

/**
 * Builder for {@link DefaultInstance}.
 */
public final class DefaultInstanceBuilder
    extends AbstractMessageBuilder
    implements LiteMessageOrBuilder {
  public DefaultInstanceBuilder(BuilderToken token) {
    super(DefaultInstance.getDefaultInstance());
  }
}
