/*
 * Builds TagMessage values starting from TagMessage's default instance; the constructor never
 * reads its ServiceArgs argument.
 */
package app.measurement;

import app.ads.LiteMessageOrBuilder;

/**
 * The builder of {@link TagMessage}.
 */
public final class TagMessageBuilder extends MessageBuilder2 implements LiteMessageOrBuilder {
    public TagMessageBuilder(ServiceArgs args) {
        super(TagMessage.getDefaultInstance());
    }
}
