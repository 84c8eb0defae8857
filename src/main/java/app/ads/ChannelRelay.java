package app.ads;

/** The end of a {@link ChannelPair} that passes on to its sink. */
public final class ChannelRelay implements Channel {
    public final ChannelSink sink;

    public ChannelRelay(ChannelSink sink) {
        this.sink = sink;
    }
}
