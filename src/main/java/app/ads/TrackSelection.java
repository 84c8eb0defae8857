package app.ads;

/** The tracks selected from one {@link TrackGroup} for a renderer. */
public interface TrackSelection {
    TrackGroup getTrackGroup();
}
