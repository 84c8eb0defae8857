/*
 * Builder for an AppInfoMessage that starts from that message's default instance; the constructor
 * ignores its argument.
 */
package app.measurement;

import app.ads.LiteMessageOrBuilder;

public final class AppInfoBuilder extends MessageBuilder2
        implements LiteMessageOrBuilder {

    public AppInfoBuilder(ServiceArgs args) {

        super(AppInfoMessage.getDefaultInstance());
    }
}
