/*
 * Builds a MessageBuilder2 seeded with ServiceProvider's default instance whatever token is
 * passed.
 */
package app.measurement;

import app.ads.LiteMessageOrBuilder;

public final class CommandFactory extends MessageBuilder2 implements LiteMessageOrBuilder {
    public CommandFactory(ServiceArgs emptyBuilderToken) {
        super(ServiceProvider.getDefaultInstance());
    }
}
