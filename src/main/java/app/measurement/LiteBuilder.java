/*
 * Builder whose message starts as the instance Defaults.get() returns; it adds no members of its
 * own.
 */
package app.measurement;

import app.ads.LiteMessageOrBuilder;

public final class LiteBuilder extends MessageBuilder2 implements LiteMessageOrBuilder {
    public LiteBuilder(ServiceArgs initialData) {
        super(Defaults.get());
    }
}
