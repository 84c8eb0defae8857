/*
 * Builds a SignalEnvelope from its default instance; the constructor argument goes unread.
 */
package app.ads;

public final class ProtoWrapper2 extends AbstractMessageBuilder implements LiteMessageOrBuilder {
   public ProtoWrapper2(PlaceholderC2 p) {
      super(SignalEnvelope.getDefaultInstance());
   }
}
