/*
 * Creates one sink and a relay wired to that sink, and hands either out typed as a Channel.
 */
package app.ads;

public final class ChannelPair {
    public final ChannelRelay relay;
    public final ChannelSink sink;

    public ChannelPair() {
        ChannelSink sink = new ChannelSink();
        this.sink = sink;
        // The sink is built first because the relay's constructor takes it.
        relay = new ChannelRelay(sink);
    }

    public final Channel getRelay() {
        return this.relay;
    }

    public final Channel getSink() {
        return this.sink;
    }
}
