/*
 * Builder whose constructor ignores its argument and starts from NamedPairMessage's default
 * instance.
 */
package app.measurement;

import app.ads.LiteMessageOrBuilder;

public final class ServiceBase extends MessageBuilder2 implements LiteMessageOrBuilder {
    public ServiceBase(ServiceArgs serviceArgs) {
        super(NamedPairMessage.getDefaultInstance());
    }
}
