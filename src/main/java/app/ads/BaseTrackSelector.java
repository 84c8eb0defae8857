/*
 * Sorts the given track groups between two renderers, backed by the two ChunkSources, and a third
 * bucket for groups that neither supports. A subclass then picks tracks for each renderer.
 * selectTracks probes each group's first track against each source and files the group under the
 * renderer with the best support. It then trims the per-renderer arrays and packs groups, support
 * levels and source positions into a ParsedTables. Renderers switched off through
 * setRendererDisabled end with a null selection and a null config.
 */
package app.ads;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.Arrays;
import java.util.Map;

public abstract class BaseTrackSelector extends TrackSelector {
    /**
     * Renderer indexes whose selection selectTracks replaces with null; setRendererDisabled
     * changes it and calls invalidate on each change.
     */
    public final SparseBooleanArray rendererDisabled = new SparseBooleanArray();
    public ParsedTables selectionInfo;
    /**
     * Keyed by renderer index; each value is a Map from that renderer's TrackGroupArray to a
     * TrackOverride.
     */
    public final SparseArray overrides = new SparseArray();

    @Override
    public final void setInfo(Object info) {
        // Any argument that is not a ParsedTables fails here with a ClassCastException.
        this.selectionInfo = (ParsedTables) info;
    }

    @Override
    public final TrackSelectionState selectTracks(ChunkSource[] chunkSources, TrackGroupArray trackGroups) {
        // Three slots: renderers 0 and 1, and slot 2 for groups no renderer supports. Each row is
        // sized to the total group count, so the per-slot counters cannot overrun it.
        int[] groupCounts = new int[3];
        TrackGroup[][] rendererTrackGroups = new TrackGroup[3][];
        int[][][] formatSupport = new int[3][][];
        for (int i = 0; i < 3; i++) {
            rendererTrackGroups[i] = new TrackGroup[trackGroups.length];
            formatSupport[i] = new int[trackGroups.length][];
        }
        int[] mixedSupport = new int[2];
        for (int i = 0; i < 2; i++) {
            chunkSources[i].getLength();
            mixedSupport[i] = 4;
        }
        for (int i = 0; i < trackGroups.length; i++) {
            TrackGroup trackGroup = trackGroups.get(i);
            // Pick the renderer with the best support; index 2 means no renderer.
            int rendererIndex = 0;
            int bestSupport = 0;
            int bestRendererIndex = 2;
            // Ends early at the first renderer with support 3; otherwise, after both renderers, it
            // falls back to the best lower level seen. Example: supports 1 then 3 give renderer 1;
            // 2 then 2 give renderer 0, because a tie is not greater; 0 then 0 leave index 2.
            search:
            while (true) {
                if (rendererIndex >= 2) {
                    rendererIndex = bestRendererIndex;
                    break;
                }
                ChunkSource chunkSource = chunkSources[rendererIndex];
                // Only the group's first track is probed.
                for (int track = 0; track <= 0; track++) {
                    // Only the low two bits count as the support level for ranking.
                    int support = chunkSource.readChunk(trackGroup.get(track)) & 3;
                    if (support > bestSupport) {
                        if (support == 3) {
                            break search;
                        }
                        bestRendererIndex = rendererIndex;
                        bestSupport = support;
                    }
                }
                rendererIndex++;
            }
            int[] trackSupport;
            // Unassociated groups get a single zero support entry.
            if (rendererIndex == 2) {
                trackSupport = new int[1];
            } else {
                ChunkSource chunkSource = chunkSources[rendererIndex];
                trackSupport = new int[1];
                for (int track = 0; track <= 0; track++) {
                    // The raw value is stored, without the two-bit mask used for ranking.
                    trackSupport[track] = chunkSource.readChunk(trackGroup.get(track));
                }
            }
            // Appends the group to its slot; the counter gives the next free index.
            int groupIndex = groupCounts[rendererIndex];
            rendererTrackGroups[rendererIndex][groupIndex] = trackGroup;
            formatSupport[rendererIndex][groupIndex] = trackSupport;
            groupCounts[rendererIndex] = groupIndex + 1;
        }
        TrackGroupArray[] trackGroupArrays = new TrackGroupArray[2];
        int[] positions = new int[2];
        // Trims each renderer's arrays to the number of groups it received and reads each source's
        // current position.
        for (int i = 0; i < 2; i++) {
            int count = groupCounts[i];
            trackGroupArrays[i] = new TrackGroupArray((TrackGroup[]) Arrays.copyOf(rendererTrackGroups[i], count));
            formatSupport[i] = (int[][]) Arrays.copyOf(formatSupport[i], count);
            positions[i] = chunkSources[i].getPosition();
        }
        TrackGroupArray unassociatedGroups = new TrackGroupArray((TrackGroup[]) Arrays.copyOf(rendererTrackGroups[2], groupCounts[2]));
        // The subclass returns one selection per renderer, indexed like trackGroupArrays.
        TrackSelection[] createTrackSelections = createTrackSelections(chunkSources, trackGroupArrays, formatSupport);
        for (int i = 0; i < 2; i++) {
            // A disabled renderer gets no selection, whatever the subclass chose.
            if (this.rendererDisabled.get(i)) {
                createTrackSelections[i] = null;
            } else {
                TrackGroupArray rendererGroups = trackGroupArrays[i];
                Map map = (Map) this.overrides.get(i);
                if ((map == null ? null : (TrackOverride) map.get(rendererGroups)) != null) {
                    throw null;
                }
            }
        }
        ParsedTables parsedTables = new ParsedTables(positions, trackGroupArrays, mixedSupport, formatSupport, unassociatedGroups);
        // A renderer gets ZeroIdentifier.ZERO only when it ends with a selection, and null
        // otherwise.
        ZeroIdentifier[] rendererConfigs = new ZeroIdentifier[2];
        for (int i = 0; i < 2; i++) {
            rendererConfigs[i] = createTrackSelections[i] != null ? ZeroIdentifier.ZERO : null;
        }
        return new TrackSelectionState(trackGroups, new TrackSelectionArray(createTrackSelections, null), parsedTables, rendererConfigs);
    }

    public abstract TrackSelection[] createTrackSelections(ChunkSource[] chunkSources, TrackGroupArray[] trackGroupArrays, int[][][] formatSupport);

    /**
     * Calls invalidate only when the stored flag changes, so setting the same value again has no
     * effect.
     */
    public final void setRendererDisabled(int rendererIndex, boolean disabled) {
        if (this.rendererDisabled.get(rendererIndex) != disabled) {
            this.rendererDisabled.put(rendererIndex, disabled);
            invalidate();
        }
    }
}
