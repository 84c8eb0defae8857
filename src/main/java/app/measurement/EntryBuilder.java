package app.measurement;

import app.ads.LiteMessageOrBuilder;

/**
 * The builder of {@link ConfigMessage}, a property filter of an audience.
 */
public final class EntryBuilder extends MessageBuilder2 implements LiteMessageOrBuilder {
    public EntryBuilder(ServiceArgs args) {
        super(ConfigMessage.getDefaultInstance());
    }
}
