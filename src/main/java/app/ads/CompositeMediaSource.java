/*
 * Combines several child media periods into one. prepare starts every child with this object as
 * the callback, and once the last child reports prepared, the children's track groups are
 * concatenated in source order into one TrackGroupArray and the outer listener is told.
 * selectTracks then routes each selection to the child that owns its track group, records which
 * child created each returned stream, and keeps the children that received selections as the
 * enabled set. Seeking, buffering, discarding and loading all work on that enabled set, so they
 * rely on selectTracks having run first, and children must agree on every reported position or an
 * IllegalStateException is thrown.
 */
package app.ads;

import java.util.ArrayList;
import java.util.IdentityHashMap;

public final class CompositeMediaSource implements MediaPeriod, MediaPeriodCallback {
    public SequenceableLoader compositeSequenceable;
    /**
     * Counts the children still to report onPrepared; prepare sets it to the child count.
     */
    public int pendingPrepareCount;
    public MediaPeriodCallback listener;
    /**
     * Maps each stream handed out by selectTracks, by object identity, to the index of the child
     * that created it, so a later call can give each old stream back to its owner; it is rebuilt
     * on every selectTracks call.
     */
    public final IdentityHashMap streamToSourceIndex;
    public final MediaPeriod[] sources;
    /**
     * Children with at least one selection after the latest selectTracks; it stays null until that
     * call.
     */
    public MediaPeriod[] enabledSources;
    /**
     * Concatenated track groups of all children; it stays null until every child has prepared, and
     * onContinueLoadingRequested uses that as its readiness test.
     */
    public TrackGroupArray timeline;

    public CompositeMediaSource(MediaPeriod... periods) {
        this.sources = periods;
        this.streamToSourceIndex = new IdentityHashMap<>();
    }

    @Override
    public final TrackGroupArray getTrackGroups() {
        return this.timeline;
    }

    @Override
    public final void onPrepared(MediaPeriod mediaPeriod) {
        // Each child calls back once, and only the call that brings the count to zero or below
        // builds the combined groups.
        int pendingPrepareCount = this.pendingPrepareCount - 1;
        this.pendingPrepareCount = pendingPrepareCount;
        if (pendingPrepareCount > 0) {
            return;
        }
        // The first pass sizes the array and the second copies groups in child order, so child 0's
        // groups come first; children with 2 and 1 groups give an array of 3, with the second
        // child's group at index 2.
        int totalTrackGroupCount = 0;
        for (MediaPeriod source : this.sources) {
            totalTrackGroupCount += source.getTrackGroups().length;
        }
        TrackGroup[] trackGroups = new TrackGroup[totalTrackGroupCount];
        MediaPeriod[] sources = this.sources;
        int length = sources.length;
        int sourceIndex = 0;
        int trackGroupIndex = 0;
        while (sourceIndex < length) {
            TrackGroupArray sourceTrackGroups = sources[sourceIndex].getTrackGroups();
            int groupCount = sourceTrackGroups.length;
            int groupIndex = 0;
            while (groupIndex < groupCount) {
                trackGroups[trackGroupIndex] = sourceTrackGroups.get(groupIndex);
                groupIndex++;
                trackGroupIndex++;
            }
            sourceIndex++;
        }
        this.timeline = new TrackGroupArray(trackGroups);
        MediaPeriodCallback mediaPeriodCallback = this.listener;
        mediaPeriodCallback.onPrepared(this);
    }

    @Override
    public final long selectTracks(TrackSelection[] selections, boolean[] mayRetainStreamFlags, StreamChannel[] streams, boolean[] streamResetFlags, long positionUs) {
        // For each slot these hold the child owning its current stream and the child that should
        // own its new selection, with -1 meaning none.
        int[] streamChildIndices = new int[selections.length];
        int[] selectionChildIndices = new int[selections.length];
        for (int i = 0; i < selections.length; i++) {
            StreamChannel stream = streams[i];
            // A non-null stream must come from an earlier selectTracks call, since its child index
            // is unboxed from the map.
            streamChildIndices[i] = stream == null ? -1 : (Integer) this.streamToSourceIndex.get(stream);
            selectionChildIndices[i] = -1;
            TrackSelection selection = selections[i];
            if (selection != null) {
                TrackGroup trackGroup = selection.getTrackGroup();
                // The first child whose groups contain the selection's group wins; a group found
                // in no child leaves -1, and that slot gets no stream.
                int childIndex = 0;
                while (true) {
                    MediaPeriod[] sources = this.sources;
                    if (childIndex >= sources.length) {
                        break;
                    } else if (sources[childIndex].getTrackGroups().indexOf(trackGroup) != -1) {
                        selectionChildIndices[i] = childIndex;
                        break;
                    } else {
                        childIndex++;
                    }
                }
            }
        }
        // Cleared before the children run, so it ends up holding only the streams returned by this
        // call.
        this.streamToSourceIndex.clear();
        int length = selections.length;
        StreamChannel[] newStreams = new StreamChannel[length];
        StreamChannel[] childStreams = new StreamChannel[selections.length];
        TrackSelection[] childSelections = new TrackSelection[selections.length];
        ArrayList enabledSourceList = new ArrayList(this.sources.length);
        int sourceIndex = 0;
        long currentPositionUs = positionUs;
        while (sourceIndex < this.sources.length) {
            for (int i = 0; i < selections.length; i++) {
                int streamChildIndex = streamChildIndices[i];
                TrackSelection childSelection = null;
                // Each child sees only its own old streams and its own selections, with the other
                // slots null; if child A holds g0 and child B holds g2, selections [g2, g0] give A
                // [null, g0] and B [g2, null].
                childStreams[i] = streamChildIndex == sourceIndex ? streams[i] : null;
                if (selectionChildIndices[i] == sourceIndex) {
                    childSelection = selections[i];
                }
                childSelections[i] = childSelection;
            }
            MediaPeriod mediaPeriod = this.sources[sourceIndex];
            // The flag arrays are passed unchanged to every child, and children after the first
            // get the position the first child returned.
            long selectPositionUs = mediaPeriod.selectTracks(childSelections, mayRetainStreamFlags, childStreams, streamResetFlags, currentPositionUs);
            if (sourceIndex == 0) {
                currentPositionUs = selectPositionUs;
            } else if (selectPositionUs != currentPositionUs) {
                throw new IllegalStateException("Children enabled at different positions");
            }
            boolean enabled = false;
            for (int i = 0; i < selections.length; i++) {
                if (selectionChildIndices[i] == sourceIndex) {
                    // A slot routed to this child must now have a stream, and a slot whose old
                    // stream this child owned but whose selection went elsewhere must have been
                    // released to null.
                    Checks.checkState(childStreams[i] != null);
                    StreamChannel childStream = childStreams[i];
                    newStreams[i] = childStream;
                    enabled = true;
                    this.streamToSourceIndex.put(childStream, sourceIndex);
                } else if (streamChildIndices[i] == sourceIndex) {
                    Checks.checkState(childStreams[i] == null);
                }
            }
            if (enabled) {
                enabledSourceList.add(this.sources[sourceIndex]);
            }
            sourceIndex++;
        }
        // Overwrites the caller's array, so slots with no routed selection come back null.
        System.arraycopy(newStreams, 0, streams, 0, length);
        enabledSourceList.toArray(this.enabledSources = new MediaPeriod[enabledSourceList.size()]);
        // continueLoading and getNextLoadPositionUs delegate to this loader, so they need
        // selectTracks to have run.
        this.compositeSequenceable = new CompositeLoader(this.enabledSources);
        return currentPositionUs;
    }

    @Override
    public final void discardBuffer(long positionUs) {
        MediaPeriod[] periods = this.enabledSources;
        int length = periods.length;
        for (int i = 0; i < length; i++) {
            periods[i].discardBuffer(positionUs);
        }
    }

    @Override
    public final void onContinueLoadingRequested(SequenceableLoader sequenceableLoader) {
        MediaPeriod mediaPeriod = (MediaPeriod) sequenceableLoader;
        // Requests to load that arrive before every child has prepared are dropped until the
        // combined groups exist.
        if (this.timeline == null) {
            return;
        }
        this.listener.onContinueLoadingRequested(this);
    }

    @Override
    public final long getBufferedPositionUs() {
        // Children reporting Long.MIN_VALUE are skipped, and if all of them do, or none are
        // enabled, Long.MIN_VALUE is returned; 4000000 and Long.MIN_VALUE give 4000000.
        long min = Long.MAX_VALUE;
        MediaPeriod[] periods = this.enabledSources;
        int length = periods.length;
        for (int i = 0; i < length; i++) {
            long bufferedPositionUs = periods[i].getBufferedPositionUs();
            if (bufferedPositionUs != Long.MIN_VALUE) {
                min = Math.min(min, bufferedPositionUs);
            }
        }
        return min == Long.MAX_VALUE ? Long.MIN_VALUE : min;
    }

    @Override
    public final boolean continueLoading(long positionUs) {
        return this.compositeSequenceable.continueLoading(positionUs);
    }

    @Override
    public final void prepare(MediaPeriodCallback listener, long positionUs) {
        this.listener = listener;
        int length = this.sources.length;
        int i = 0;
        // Set before any child's prepare call, so a child that calls onPrepared from within
        // prepare finds the count already in place.
        this.pendingPrepareCount = length;
        MediaPeriod[] periods = this.sources;
        int length2 = periods.length;
        while (i < length2) {
            periods[i].prepare(this, positionUs);
            i++;
        }
    }

    @Override
    public final void maybeThrowPrepareError() {
        MediaPeriod[] periods = this.sources;
        int length = periods.length;
        for (int i = 0; i < length; i++) {
            periods[i].maybeThrowPrepareError();
        }
    }

    @Override
    public final long readDiscontinuity() {
        // Only the first child may report a discontinuity; every other child, enabled or not, must
        // return -9223372036854775807L, which the code treats as none, or this throws.
        long readDiscontinuity = this.sources[0].readDiscontinuity();
        int i = 1;
        while (true) {
            MediaPeriod[] periods = this.sources;
            if (i >= periods.length) {
                break;
            } else if (periods[i].readDiscontinuity() == -9223372036854775807L) {
                i++;
            } else {
                throw new IllegalStateException("Child reported discontinuity");
            }
        }
        if (readDiscontinuity != -9223372036854775807L) {
            // When the first child reports a position, each other enabled child is seeked there
            // and must land on exactly that value.
            for (MediaPeriod mediaPeriod : this.enabledSources) {
                if (mediaPeriod != this.sources[0] && mediaPeriod.seekToUs(readDiscontinuity) != readDiscontinuity) {
                    throw new IllegalStateException("Children seeked to different positions");
                }
            }
        }
        return readDiscontinuity;
    }

    @Override
    public final long seekToUs(long positionUs) {
        // The first enabled child picks the actual position and the rest must reach the same
        // value, so at least one child must be enabled.
        long seekToUs = this.enabledSources[0].seekToUs(positionUs);
        int i = 1;
        while (true) {
            MediaPeriod[] periods = this.enabledSources;
            if (i < periods.length) {
                if (periods[i].seekToUs(seekToUs) != seekToUs) {
                    throw new IllegalStateException("Children seeked to different positions");
                }
                i++;
            } else {
                return seekToUs;
            }
        }
    }

    @Override
    public final long getNextLoadPositionUs() {
        return this.compositeSequenceable.getNextLoadPositionUs();
    }
}
