/*
 * Builder that starts from the SignalsMessage default instance.
 */
package app.ads;

public final class SignalsRequest extends AbstractMessageBuilder implements LiteMessageOrBuilder {
    public SignalsRequest(Placeholder6 marker) {
        super(SignalsMessage.getDefaultInstance());
    }
}
