package app.ads;

/**
 * The channel factory that PairProviderFactory pairs with the media config; its provider hands one on.
 */
public final class ChannelFactory {
}
