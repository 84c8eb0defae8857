package app.measurement;

import app.ads.LiteMessageOrBuilder;

/**
 * The builder of {@link ConfigMessage2}.
 */
public final class ConfigMessage2Builder extends MessageBuilder2 implements LiteMessageOrBuilder {
    public ConfigMessage2Builder(ServiceArgs args) {
        super(ConfigMessage2.getDefaultInstance());
    }
}
