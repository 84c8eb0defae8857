/*
 * Builds ConfigMessage3 messages starting from their default instance; the ServiceArgs argument is
 * not used.
 */
package app.measurement;

import app.ads.LiteMessageOrBuilder;

/**
 * The builder of {@link ConfigMessage3}.
 */
public final class ConfigMessage3Builder extends MessageBuilder2 implements LiteMessageOrBuilder {
    public ConfigMessage3Builder(ServiceArgs args) {
        super(ConfigMessage3.getDefaultInstance());
    }
}
