/*
 * Builder for ConfigRecord messages, started from ConfigRecord's shared default instance.
 */
package app.ads;

public final class SignalsBuilderProto extends AbstractMessageBuilder implements LiteMessageOrBuilder {
    public SignalsBuilderProto(Placeholder6 placeholder) {
        super(ConfigRecord.getDefaultInstance());
    }
}
