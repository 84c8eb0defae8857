/*
 * Builds ValueMessage values from its default instance; the constructor ignores its ServiceArgs
 * argument, which ValueMessage passes as null.
 */
package app.measurement;

import app.ads.LiteMessageOrBuilder;

/**
 * The builder of {@link ValueMessage}.
 */
public final class ValueMessageBuilder extends MessageBuilder2 implements LiteMessageOrBuilder {
    public ValueMessageBuilder(ServiceArgs args) {
        super(ValueMessage.getDefaultInstance());
    }
}
