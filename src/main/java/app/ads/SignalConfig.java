/*
 * Builder for ProtoMessage2 starting from its default instance; the token is unused.
 */
package app.ads;

public final class SignalConfig extends AbstractMessageBuilder<ProtoMessage2, SignalConfig> implements LiteMessageOrBuilder {
   public SignalConfig(BuilderToken token) {
      super(ProtoMessage2.getDefaultInstance());
   }
}
