/*
 * Message builder that starts from the ProtoDefaults default instance.
 */
package app.ads;

public final class DefaultSession extends AbstractMessageBuilder implements LiteMessageOrBuilder {
    public DefaultSession(Placeholder6 placeholder6) {
        super(ProtoDefaults.getDefaultInstance());
    }
}
