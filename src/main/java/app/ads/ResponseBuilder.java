/*
 * Builder that starts from the default ResponseMessage instance and declares no setters of its
 * own.
 */
package app.ads;

/** Builder for {@link ResponseMessage}. */
public final class ResponseBuilder
    extends AbstractMessageBuilder
    implements
        LiteMessageOrBuilder {
  public ResponseBuilder(Placeholder6 marker) {
    super(ResponseMessage.getDefaultInstance());
  }
}
