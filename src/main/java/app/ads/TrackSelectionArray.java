package app.ads;

/** The track selection of each renderer, null where a renderer has none. */
public final class TrackSelectionArray {
    public final TrackSelection[] selections;
    public final Object info;

    public TrackSelectionArray(TrackSelection[] selections, Object info) {
        this.selections = selections;
        this.info = info;
    }

    public TrackSelection get(int index) {
        return selections[index];
    }
}
