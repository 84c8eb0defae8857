package app.ads;

/** The receiving end of a {@link ChannelPair}. */
public final class ChannelSink implements Channel {
}
