package app.ads;

/** The listener of a sink's {@link AudioTrackPositionTracker}: the sink whose track it follows. */
public final class AudioSinkHost implements Marker4 {
    public final AudioSinkHelper sink;

    public AudioSinkHost(AudioSinkHelper sink) {
        this.sink = sink;
    }
}
