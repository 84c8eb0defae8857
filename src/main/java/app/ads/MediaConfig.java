package app.ads;

/** The internal form of an ad request that the loaders and signal collectors are given. */
public final class MediaConfig {
}
