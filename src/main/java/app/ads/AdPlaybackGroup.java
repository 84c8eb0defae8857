/*
 * Immutable description of one ad group: per-ad state codes, URIs and durations are kept in
 * parallel arrays, along with the group time, a resume offset and a server-side flag. The
 * long-only constructor creates an empty group that withAdCount can later widen. Each widening
 * returns a new object and leaves this one unchanged. findNextPendingIndex scans the state codes
 * for the next ad whose state is 0 or 1. equals and hashCode work from the same four fields.
 */
package app.ads;

import android.net.Uri;

import java.util.Arrays;

public final class AdPlaybackGroup {
    public static final Factory CREATOR = AdGroupCreator.INSTANCE;
    public final long timeUs;
    public final int adGroupIndex;
    public final int[] states;
    public final Uri[] uris;
    public final long[] durationsUs;
    public final long contentResumeOffsetUs;
    public final boolean isServerSideInserted;

    /**
     * Empty group: index -1, zero ads, resume offset 0, not server-side inserted.
     */
    public AdPlaybackGroup(long timeUs) {
        this(timeUs, -1, new int[0], new Uri[0], new long[0], 0L, false);
    }

    public AdPlaybackGroup(long timeUs, int adGroupIndex, int[] states, Uri[] uris, long[] durationsUs, long contentResumeOffset, boolean isServerSideInserted) {
        // Only the states and uris lengths are checked against each other, so durationsUs may have
        // a different length.
        Checks.checkArgument(states.length == uris.length);
        // The time, resume offset and server-side flag are stored as passed.
        this.timeUs = timeUs;
        this.adGroupIndex = adGroupIndex;
        this.states = states;
        this.uris = uris;
        this.durationsUs = durationsUs;
        this.contentResumeOffsetUs = contentResumeOffset;
        this.isServerSideInserted = isServerSideInserted;
    }

    /**
     * The scan starts just after index, so -1 starts at the first ad, and states other than 0 and
     * 1 are skipped. For states [2, 0, 3] and index -1 the result is 1. When nothing matches, the
     * result is states.length.
     */
    public final int findNextPendingIndex(int index) {
        int i2 = index + 1;
        while (true) {
            if (i2 >= this.states.length) {
                break;
            }
            int i = this.states[i2];
            if (i == 0 || i == 1) {
                break;
            }
            i2++;
        }
        return i2;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || AdPlaybackGroup.class != obj.getClass()) {
            return false;
        }
        AdPlaybackGroup adPlaybackGroup = (AdPlaybackGroup) obj;
        // Only adGroupIndex and the three arrays are compared, the arrays by content. timeUs, the
        // resume offset and the server-side flag do not affect equality.
        if (this.adGroupIndex != adPlaybackGroup.adGroupIndex || !Arrays.equals(this.uris, adPlaybackGroup.uris) || !Arrays.equals(this.states, adPlaybackGroup.states) || !Arrays.equals(this.durationsUs, adPlaybackGroup.durationsUs)) {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields that equals compares. For the empty group from the
        // one-argument constructor, with index -1 and each empty array hashing to 1, the value is
        // -886549408.
        return (31 * ((31 * ((this.adGroupIndex * 961) + Arrays.hashCode(this.uris))) + Arrays.hashCode(this.states)) + Arrays.hashCode(this.durationsUs)) * 961;
    }

    public final AdPlaybackGroup withAdCount(int adCount) {
        // The arrays grow to the requested count; they never shrink below their current size.
        int[] iArr = this.states;
        int length = iArr.length;
        // The new length for both states and uris is derived from states alone. For example,
        // states of length 2 with adCount 4 gives 4, and with adCount 1 it stays 2.
        int i = Math.max(adCount, length);
        int[] copyOf = Arrays.copyOf(iArr, i);
        Arrays.fill(copyOf, length, i, 0);
        long[] jArr = this.durationsUs;
        int length2 = jArr.length;
        int i2 = Math.max(adCount, length2);
        long[] copyOf2 = Arrays.copyOf(jArr, i2);
        // New duration slots get this constant. New state slots are 0, and new URI slots are null
        // from Arrays.copyOf.
        Arrays.fill(copyOf2, length2, i2, -9223372036854775807L);
        Uri[] copyOf3 = Arrays.copyOf(this.uris, i);
        return new AdPlaybackGroup(this.timeUs, this.adGroupIndex, copyOf, copyOf3, copyOf2, this.contentResumeOffsetUs, this.isServerSideInserted);
    }
}
