package app.ads;

/** Listener of the bandwidth a player's loads reach; {@link SignalEventListener} is one. */
public interface BandwidthEventListener {
}
