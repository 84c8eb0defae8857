/*
 * Builds ConfigDetails messages starting from their default instance; the ServiceArgs argument is
 * not used.
 */
package app.measurement;

import app.ads.LiteMessageOrBuilder;

/**
 * The builder of {@link ConfigDetails}.
 */
public final class ConfigDetailsBuilder extends MessageBuilder2 implements LiteMessageOrBuilder {
    public ConfigDetailsBuilder(ServiceArgs args) {
        super(ConfigDetails.getDefaultInstance());
    }
}
