/*
 * Builds TrackedSession values starting from TrackedSession's default instance; the constructor
 * never reads its ServiceArgs argument.
 */
package app.measurement;

import app.ads.LiteMessageOrBuilder;

/**
 * The builder of {@link TrackedSession}.
 */
public final class TrackedSessionBuilder extends MessageBuilder2 implements LiteMessageOrBuilder {
    public TrackedSessionBuilder(ServiceArgs args) {
        super(TrackedSession.getDefaultInstance());
    }
}
