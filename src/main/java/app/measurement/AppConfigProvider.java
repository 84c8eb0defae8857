/*
 * Builds a MessageBuilder2 seeded with StringPairMessage's default instance, so every builder
 * starts from that message.
 */
package app.measurement;

import app.ads.LiteMessageOrBuilder;

public final class AppConfigProvider extends MessageBuilder2 implements LiteMessageOrBuilder {
    public AppConfigProvider(ServiceArgs configArgs) {
        super(StringPairMessage.getDefaultInstance());
    }
}
