package app.ads;

/** The state a {@link StreamInfo} reports. */
public final class StreamState {
}
