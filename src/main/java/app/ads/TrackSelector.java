package app.ads;

/** Selects, for each renderer, the tracks it plays from the track groups a source exposes. */
public abstract class TrackSelector {
    /** Run when earlier selections no longer hold, so that the player selects again. */
    public Runnable invalidationListener;

    public abstract void setInfo(Object info);

    public abstract TrackSelectionState selectTracks(ChunkSource[] chunkSources, TrackGroupArray trackGroups);

    public final void invalidate() {
        if (invalidationListener != null) {
            invalidationListener.run();
        }
    }
}
