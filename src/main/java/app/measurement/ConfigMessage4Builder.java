/*
 * Starts a ConfigMessage4 builder from that message's shared default instance; the ServiceArgs
 * passed in is ignored.
 */
package app.measurement;

import app.ads.LiteMessageOrBuilder;

/**
 * The builder of {@link ConfigMessage4}.
 */
public final class ConfigMessage4Builder extends MessageBuilder2 implements LiteMessageOrBuilder {
    public ConfigMessage4Builder(ServiceArgs args) {
        super(ConfigMessage4.getDefaultInstance());
    }
}
