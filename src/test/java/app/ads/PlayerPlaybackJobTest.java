/*
 * Plays a file through LegacyPlayer on Robolectric's main looper and checks what reaches a
 * recording renderer and the player listener. SampleRecorder acts as both renderer and chunk
 * source: it drains the stream the player enables it with and records each sample time. play wires
 * two recorders, a listener and a UriMediaSource into one event list, then steps the loopers until
 * the state is 4 or 100 steps pass. One test writes three MP3 frames and expects three samples and
 * states 2, 3, 4; the other points at a missing file and expects a load error.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The player (LegacyPlayer over PlayerCore) plays a local file from its URI source through a renderer to the end. */
@RunWith(RobolectricTestRunner.class)
public class PlayerPlaybackJobTest {

    /** Takes every sample its stream has and keeps their times; supports the MIME types of its kind. */
    static final class SampleRecorder implements PlayerSession, ChunkSource {
        /**
         * MIME prefix this recorder accepts, such as "audio/"; a format whose metadataTitle starts
         * with it gets 3 from readChunk, any other gets 0.
         */
        final String kind;
        final List<Long> timesUs = new ArrayList<>();
        /**
         * Set by enable and cleared by disable; getState reports 1 while it is set and 0
         * otherwise.
         */
        StreamChannel stream;
        /**
         * Set once a read returns -4 with an end-of-stream buffer; render then stops reading, and
         * isSourceReady and hasReadStreamToEnd report true.
         */
        boolean endOfStream;
        /**
         * Last position passed to render or seek, compared with the last recorded sample time in
         * isEnded.
         */
        long positionUs;

        SampleRecorder(String kind) {
            this.kind = kind;
        }

        // The tree's audio readers keep the sample MIME type in metadataTitle.
        @Override public int readChunk(Format format) { return String.valueOf(format.metadataTitle).startsWith(kind) ? 3 : 0; }
        @Override public int getLength() { return 0; }
        @Override public int getPosition() { return 1; }
        @Override public int getTrackType() { return 1; }
        @Override public int getState() { return stream == null ? 0 : 1; }
        @Override public void setIndex(int index) { }
        @Override public void enable(Format[] formats, StreamChannel stream, long offsetUs) { this.stream = stream; }
        @Override public void disable() { stream = null; }
        @Override public void prepare() { }
        @Override public void maybeThrowStreamError() { }
        @Override public boolean isSourceReady() { return endOfStream || stream.isReady(); }
        // Ended once the clock has reached the last sample after the end of the stream was read.
        @Override public boolean isEnded() { return endOfStream && positionUs >= timesUs.get(timesUs.size() - 1); }
        @Override public boolean isCurrentStreamFinal() { return false; }
        @Override public void reset() { }
        @Override public StreamChannel getStream() { return stream; }
        @Override public void replaceStream(ZeroIdentifier config, Format[] formats, StreamChannel stream, long positionUs, boolean joining, long offsetUs) { }
        @Override public boolean hasReadStreamToEnd() { return endOfStream; }
        @Override public PlaybackClock getMediaClock() { return null; }
        @Override public void setCurrentStreamFinal() { }
        @Override public void seek(long positionUs) { this.positionUs = positionUs; }
        @Override public StreamInfo getStreamInfo() { return null; }

        @Override
        public void render(long positionUs, long elapsedRealtimeUs) {
            this.positionUs = positionUs;
            // One buffer serves every read in this call; its data is cleared after each sample so
            // the next read can fill it again.
            DecoderInputBuffer buffer = new DecoderInputBuffer(1, 0);
            int result;
            // Reads until the stream returns -3 or the end is seen, so each call drains what is
            // loaded now and a later call picks up samples loaded since.
            while (!endOfStream && (result = stream.read(new FormatHolder(), buffer, false)) != -3) {
                if (result == -4 && buffer.isEndOfStream()) {
                    endOfStream = true;
                } else if (result == -4) {
                    timesUs.add(buffer.timeUs);
                    buffer.data.clear();
                }
            }
        }
    }

    /**
     * Builds the player with the given recorder and a second recorder that accepts only "video/"
     * types; timeline changes, state changes and the media source's events all land in events in
     * arrival order.
     */
    static LegacyPlayer play(File file, List<Object> events, SampleRecorder renderer) {
        LegacyPlayer player = new LegacyPlayer(new PlayerOptions(new PlayerSession[] {renderer, new SampleRecorder("video/")},
                new MediaPlayerJobsTest.FirstGroupSelector(), new LoadController(15000000, 2500000), Looper.getMainLooper(), 1));
        player.addListener(new PlayerListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, int reason) {
                events.add(timeline);
            }

            @Override
            public void onPlaybackStateChanged(int state) {
                events.add(state);
            }
        });
        // The source reads the file through FileDataSource and posts its events to the main looper
        // via events::add; in the missing-file test the third event is the load error.
        player.setMediaSource(new UriMediaSource(Uri.fromFile(file), FileDataSource::new, ExtractorFactoryImpl.INSTANCE, 0,
                new Handler(Looper.getMainLooper()), events::add, null, 0));
        player.prepare();
        player.setPlayWhenReady(true);
        DefaultPlaybackController controller = player.delegate.controller;
        // Each step advances the main looper by 10 ms, so at most 100 steps or 1 s of looper time,
        // stopping early at state 4.
        for (int i = 0; i < 100 && player.getPlaybackState() != 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            // Loading runs on the period's own load looper, which idling the main looper does not
            // run; once a period exists that looper is idled too so loaded samples reach the
            // stream.
            if (controller.period != null) {
                shadowOf(((CallbackRegistry) controller.period).loadHandler.getLooper()).idle();
            }
        }
        return player;
    }

    @Test
    public void playerPlaysALocalMp3FileToItsEndAndTellsItsStates() throws Exception {
        File file = File.createTempFile("media", ".mp3");
        try (FileOutputStream out = new FileOutputStream(file)) {
            byte[] frame = new byte[417];
            // MPEG-1 layer III, 128 kbit/s, 44100 Hz, mono: 417 bytes a frame.
            frame[0] = (byte) 0xFF;
            frame[1] = (byte) 0xFB;
            frame[2] = (byte) 0x90;
            frame[3] = (byte) 0xC0;
            for (int i = 0; i < 3; i++) {
                out.write(frame);
            }
        }
        List<Object> events = new ArrayList<>();
        SampleRecorder renderer = new SampleRecorder("audio/");
        LegacyPlayer player = play(file, events, renderer);

        // A layer III frame holds 1152 samples, so at 44100 Hz it lasts 1 152 000 000 / 44100 = 26
        // 122 µs after integer division; the three frames start at 0, 26 122 and 52 244 µs.
        long frameUs = 1152 * 1000000L / 44100;
        assertEquals(Arrays.asList(0L, frameUs, 2 * frameUs), renderer.timesUs);
        // The second event is the timeline built for the file.
        assertTrue(events.get(1) instanceof StaticTimeline);
        // Only state numbers are kept, and they must be exactly 2, 3, 4 in that order.
        events.removeIf(event -> !(event instanceof Integer));
        assertEquals(Arrays.asList(2, 3, 4), events);
        // Compared in milliseconds: 2 × 26 122 / 1000 = 52, the start of the last frame.
        assertTrue(player.getCurrentPosition() >= 2 * frameUs / 1000);
        assertEquals("audio/mpeg", player.getCurrentTracks().get(0).get(0).metadataTitle);
        player.release();
        // release completes through the main looper, so it is idled before the state, then 1, is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, player.getPlaybackState());
        file.delete();
    }

    @Test
    public void playerStopsIdleWithTheLoadErrorOfAMissingFile() {
        List<Object> events = new ArrayList<>();
        // The state never reaches 4 here, so play returns only after all 100 steps.
        LegacyPlayer legacyPlayer = play(new File("/missing/media.mp3"), events, new SampleRecorder("audio/"));
        DefaultPlaybackController player = legacyPlayer.delegate.controller;

        assertTrue(String.valueOf(events.get(2)).startsWith("loadError"));
        assertTrue(player.playbackError.getCause() instanceof SourceException);
        events.removeIf(event -> !(event instanceof Integer));
        // After the error the state goes from 2 back to 1 with no 3 or 4 between.
        assertEquals(Arrays.asList(2, 1), events);
        assertEquals(null, player.period);
        // The repeat flag is still stored on the controller as 1 after the failed load.
        legacyPlayer.setRepeatMode(true);
        assertEquals(1, player.repeatMode);
    }
}
