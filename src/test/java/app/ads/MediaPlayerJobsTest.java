package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The media player's jobs: track selection, sample queues, timelines. */
@RunWith(RobolectricTestRunner.class)
public class MediaPlayerJobsTest {

    static Format format(String sampleMime) {
        FormatBuilder builder = new FormatBuilder();
        builder.sampleMime = sampleMime;
        return builder.build();
    }

    /** A renderer's capabilities: full support (3) for its own MIME type, none for the rest. */
    static ChunkSource renderer(String sampleMime) {
        return new ChunkSource() {
            @Override
            public int readChunk(Format format) {
                return sampleMime.equals(format.sampleMime) ? 3 : 0;
            }

            @Override
            public int getLength() {
                return 0;
            }

            @Override
            public int getPosition() {
                return 1;
            }
        };
    }

    /** Selects the first group each renderer was given, if any. */
    static final class FirstGroupSelector extends BaseTrackSelector {
        @Override
        public TrackSelection[] createTrackSelections(ChunkSource[] chunkSources, TrackGroupArray[] groups, int[][][] formatSupport) {
            TrackSelection[] selections = new TrackSelection[groups.length];
            for (int i = 0; i < groups.length; i++) {
                if (groups[i].length > 0) {
                    TrackGroup group = groups[i].get(0);
                    selections[i] = () -> group;
                }
            }
            return selections;
        }
    }

    @Test
    public void trackSelectionMapsEachGroupToTheRendererThatSupportsIt() {
        TrackGroup video = new TrackGroup(format("video/avc"));
        TrackGroup audio = new TrackGroup(format("audio/mp4a-latm"));
        TrackGroup text = new TrackGroup(format("text/vtt"));
        ChunkSource[] renderers = {renderer("audio/mp4a-latm"), renderer("video/avc")};
        FirstGroupSelector selector = new FirstGroupSelector();

        TrackSelectionState state = selector.selectTracks(renderers, new TrackGroupArray(video, audio, text));

        assertSame(audio, state.trackGroupInfo.get(0).getTrackGroup());
        assertSame(video, state.trackGroupInfo.get(1).getTrackGroup());
        ParsedTables tables = (ParsedTables) state.selectionData;
        assertEquals(1, tables.root.length);
        assertSame(text, tables.root.get(0));
        assertSame(ZeroIdentifier.ZERO, state.formats[0]);

        int[] invalidations = new int[1];
        selector.invalidationListener = () -> invalidations[0]++;
        selector.setRendererDisabled(1, true);
        selector.setRendererDisabled(1, true);
        assertEquals(1, invalidations[0]);
        state = selector.selectTracks(renderers, new TrackGroupArray(video, audio, text));
        assertNull(state.trackGroupInfo.get(1));
        assertNull(state.formats[1]);
    }
}
