/*
 * Pairs the ChannelFactory resolved from factory with the MediaConfig read straight from extra,
 * which is not resolved through get(). Each get() returns a new PairValue.
 */
package app.ads;

public final class PairProviderFactory implements Provider3 {
    public final Provider2 extra;

    public final Provider2 factory;

    public PairProviderFactory(Provider2 factory, Provider2 extra) {
        this.factory = factory;
        this.extra = extra;
    }

    @Override
    public final Object get() {
        ChannelFactory channelFactory = (ChannelFactory) factory.get();
        // extra must also be a DaProviderHolder, otherwise this cast throws ClassCastException.
        MediaConfig mediaConfig = ((DaProviderHolder) extra).getMediaConfig();
        return new PairValue(channelFactory, mediaConfig);
    }
}
