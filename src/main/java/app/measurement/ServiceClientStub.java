/*
 * Builds a MessageBuilder2 seeded with SettingsMessage's shared instance, whatever EmptyHolder is
 * passed.
 */
package app.measurement;

import app.ads.LiteMessageOrBuilder;

public final class ServiceClientStub extends MessageBuilder2 implements LiteMessageOrBuilder {
    public ServiceClientStub(EmptyHolder emptyHolder) {
        super(SettingsMessage.getSharedInstance());
    }
}
