/*
 * Builds a MessageBuilder2 seeded with ServiceFactory's default instance, so every builder starts
 * from that message.
 */
package app.measurement;

import app.ads.LiteMessageOrBuilder;

public final class AppConfigFlagsProvider extends MessageBuilder2 implements LiteMessageOrBuilder {
    public AppConfigFlagsProvider(ServiceArgs configSource) {
        super(ServiceFactory.getDefaultInstance());
    }
}
