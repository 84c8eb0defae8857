/*
 * Immutable record of a format, a position and several times, plus flags. Its copy methods change
 * only the position or only the duration. The constructor requires sync whenever trailing or
 * keyframe is set. Equality and hashing cover every field except forceEnd.
 */
package app.ads;

public final class TrackPosition {
    public final CachedValue format;
    public final long position;
    public final long durationUs;
    public final long startUs;
    public final long endUs;
    public final boolean forceEnd;
    public final boolean sync;
    public final boolean keyframe;
    public final boolean trailing;

    public TrackPosition(CachedValue format, long position, long durationUs, long startUs,
                         long endUs, boolean forceEnd, boolean sync, boolean keyframe, boolean trailing) {
        // trailing=true with sync=false, or keyframe=true with sync=false, hands the check false;
        // any combination with sync=true passes both checks.
        boolean canProvideSeekStartTime = !trailing || sync;
        Checks.checkArgument(canProvideSeekStartTime);
        boolean canProvideSeekEndTime = !keyframe || sync;
        Checks.checkArgument(canProvideSeekEndTime);
        this.format = format;
        this.position = position;
        this.durationUs = durationUs;
        this.startUs = startUs;
        this.endUs = endUs;
        this.forceEnd = false;
        this.sync = sync;
        this.keyframe = keyframe;
        this.trailing = trailing;
    }

    public final TrackPosition withDuration(long durationUs) {
        // An unchanged duration returns this object instead of a copy.
        return durationUs == this.durationUs ? this : new TrackPosition(format,
                position, durationUs, startUs, endUs, false, sync, keyframe, trailing);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TrackPosition.class != obj.getClass()) {
            return false;
        }

        TrackPosition other = (TrackPosition) obj;
        // The longs and flags are compared directly, and the format through MediaUtil2.areEqual.
        return this.position == other.position && this.durationUs == other.durationUs && this.startUs == other.startUs && this.endUs == other.endUs && this.sync == other.sync
                && this.keyframe == other.keyframe && this.trailing == other.trailing
                && MediaUtil2.areEqual(this.format, other.format);
    }

    @Override
    public final int hashCode() {
        int result = format.hashCode();
        // Each long is cast to int, which keeps only its low 32 bits before mixing. 527 is 17
        // times 31, and 961 is 31 squared, so the running value is multiplied by 31 one extra time
        // before sync is added.
        return (((((((result + 527) * 31 + (int) this.position) * 31 + (int) this.durationUs) * 31 + (int) this.startUs)
                * 31 + (int) this.endUs) * 961 + (sync ? 1 : 0)) * 31 + (keyframe ? 1 : 0)) * 31 + (trailing ? 1 : 0);
    }

    public final TrackPosition withPosition(long position) {
        // As in withDuration, an unchanged position returns this, and a copy keeps every other
        // field.
        return position == this.position ? this : new TrackPosition(format, position
                , durationUs, startUs, endUs, false, sync, keyframe, trailing);
    }
}
