package app.ads;

/** A track that a renderer may play: one format of a track group, scored by the subclass. */
public abstract class BaseCandidate {
    public final int rendererIndex;
    public final TrackGroup group;
    public final int trackIndex;
    public final Format format;

    public BaseCandidate(int rendererIndex, TrackGroup group, int trackIndex) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.format = group.get(trackIndex);
    }

    /** 0 when the track may not be selected, 1 when it may, 2 when it may also adapt. */
    public abstract int getFormatSupport();

    /** Whether the other candidate's format may be switched to seamlessly. */
    public abstract boolean isSameFormat(BaseCandidate candidate);
}
