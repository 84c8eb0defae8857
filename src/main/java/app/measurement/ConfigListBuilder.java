/*
 * Builds ConfigList messages starting from their default instance; the ServiceArgs argument is not
 * used.
 */
package app.measurement;

import app.ads.LiteMessageOrBuilder;

/**
 * The builder of {@link ConfigList}.
 */
public final class ConfigListBuilder extends MessageBuilder2 implements LiteMessageOrBuilder {
    public ConfigListBuilder(ServiceArgs args) {
        super(ConfigList.getDefaultInstance());
    }
}
