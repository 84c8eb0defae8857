/*
 * Starts a NamedValueMessage builder from that message's shared default instance.
 */
package app.measurement;

import app.ads.LiteMessageOrBuilder;

/**
 * The builder of {@link NamedValueMessage}.
 */
public final class NamedValueBuilder extends MessageBuilder2 implements LiteMessageOrBuilder {
    public NamedValueBuilder(ServiceArgs args) {
        super(NamedValueMessage.getDefaultInstance());
    }
}
