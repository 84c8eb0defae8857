/*
 * Message builder that starts from StringMessage's default instance.
 */
package app.ads;

public final class ProtoWrapper extends AbstractMessageBuilder implements LiteMessageOrBuilder {

    public ProtoWrapper(Placeholder6 source) {
        super(StringMessage.defaultInstance());
    }
}
