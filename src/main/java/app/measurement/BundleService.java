/*
 * Builder whose constructor ignores its argument and starts from NamedPairMessage's default
 * instance.
 */
package app.measurement;

import app.ads.LiteMessageOrBuilder;

public final class BundleService extends MessageBuilder2 implements LiteMessageOrBuilder {
    public BundleService(ServiceArgs configSource) {
        super(NamedPairMessage.getDefaultInstance());
    }
}
