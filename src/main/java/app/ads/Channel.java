package app.ads;

/** One end of a {@link ChannelPair}. */
public interface Channel {
}
