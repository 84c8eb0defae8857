/*
 * Exercises the media player's pieces one at a time under Robolectric: track selection and
 * renderer mapping, a sample queue fed by an ADTS reader, timeline index stepping, a period queue
 * following a proxied player, language-based track choice, audio track creation, PCM-to-float
 * conversion, merged periods and sources, a VBRI seek table, audio focus, and a URI source loading
 * a temporary ADTS file. Helpers defined here, such as MIME-based renderers, map- or switch-backed
 * proxies, a period that loads in fixed steps and an ADTS frame builder, are shared by several
 * tests. Asynchronous loads are driven by idling the loader looper and then the main looper before
 * asserting.
 */
package app.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.view.accessibility.CaptioningManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The media player's jobs: track selection, sample queues, timelines. */
@RunWith(RobolectricTestRunner.class)
public class MediaPlayerJobsTest {

    /**
     * Only the sample MIME type is set; every other field keeps the builder's defaults.
     */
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
            // One slot per renderer; a renderer that was given no groups keeps a null selection,
            // and the others get a lambda that returns their first group.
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

        // Each group goes to the renderer whose readChunk returns 3 for it, so audio lands on
        // renderer 0 and video on renderer 1, the reverse of the group order.
        TrackSelectionState state = selector.selectTracks(renderers, new TrackGroupArray(video, audio, text));

        assertSame(audio, state.trackGroupInfo.get(0).getTrackGroup());
        assertSame(video, state.trackGroupInfo.get(1).getTrackGroup());
        // The text group, which neither renderer supports, is collected in the selection data's
        // root rather than assigned to a renderer.
        ParsedTables tables = (ParsedTables) state.selectionData;
        assertEquals(1, tables.root.length);
        assertSame(text, tables.root.get(0));
        assertSame(ZeroIdentifier.ZERO, state.formats[0]);

        int[] invalidations = new int[1];
        selector.invalidationListener = () -> invalidations[0]++;
        selector.setRendererDisabled(1, true);
        // Disabling an already disabled renderer changes nothing, so the listener still counts one
        // invalidation.
        selector.setRendererDisabled(1, true);
        assertEquals(1, invalidations[0]);
        // With renderer 1 disabled, its slot yields no track group info and no format.
        state = selector.selectTracks(renderers, new TrackGroupArray(video, audio, text));
        assertNull(state.trackGroupInfo.get(1));
        assertNull(state.formats[1]);
    }

    /** An ADTS frame without CRC: AAC LC, 44.1 kHz, stereo, then the payload. */
    static byte[] adtsFrame(byte[] payload) {
        // The length counts the 7-byte header plus the payload and is spread over three bytes:
        // bits above 10 in the low bits of byte 3, bits 3 to 10 in byte 4 and bits 0 to 2 in the
        // top of byte 5. For a 3-byte payload the length is 10, giving bytes 0x80, 0x01 and 0x5F.
        int frameLength = 7 + payload.length;
        byte[] frame = {(byte) 0xFF, (byte) 0xF1, 0x50, (byte) (0x80 | (frameLength >> 11)), (byte) (frameLength >> 3),
                (byte) (((frameLength & 7) << 5) | 0x1F), (byte) 0xFC};
        // copyOf pads the 7 header bytes with zeros up to the full frame length, and the payload
        // is then copied in after the header.
        frame = Arrays.copyOf(frame, frameLength);
        System.arraycopy(payload, 0, frame, 7, payload.length);
        return frame;
    }

    /**
     * Fails unless the read returns -4, the result that comes with sample data; the buffer is
     * flipped to read what was written and cleared so the next read can reuse it, and the
     * timestamp goes back through the one-element array.
     */
    static byte[] readSample(SampleQueue queue, DecoderInputBuffer buffer, long[] timeUs) {
        assertEquals(-4, queue.read(new FormatHolder(), buffer, false, false, 0));
        ByteBuffer data = buffer.data;
        data.flip();
        byte[] bytes = new byte[data.remaining()];
        data.get(bytes);
        data.clear();
        timeUs[0] = buffer.timeUs;
        return bytes;
    }

    @Test
    public void sampleQueueFedByTheAdtsReaderHandsOutItsSamplesInOrderAndSkips() throws Exception {
        byte[][] payloads = {{1, 2, 3}, {4, 5, 6, 7}, {8, 9}};
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        for (byte[] payload : payloads) {
            stream.write(adtsFrame(payload));
        }
        // The same queue is returned for every track the reader asks for, so all parsed frames end
        // up in it.
        SampleQueue queue = new SampleQueue(new BufferAllocator(), null);
        AdtsReader2 reader = new AdtsReader2(false, "und");
        reader.createTracks(new ExtractorOutput() {
            @Override
            public TrackOutput track(int id, int type) {
                return queue;
            }

            @Override
            public void endTracks() {
            }

            @Override
            public void seekMap(SeekableSource seekMap) {
            }
        }, new SectionInfo(Integer.MIN_VALUE, 0, 1));
        reader.packetStarted(0, 4);
        reader.consume(new ParsableByteArray(stream.toByteArray()));
        // The three concatenated frames become three queued samples, stamped 0, one frame and two
        // frames.
        assertEquals(3, queue.size());

        FormatHolder formatHolder = new FormatHolder();
        DecoderInputBuffer buffer = new DecoderInputBuffer(1, 0);
        // The first read with a fresh holder returns -5 and fills in the format instead of a
        // sample.
        assertEquals(-5, queue.read(formatHolder, buffer, false, false, 0));
        assertEquals(44100, formatHolder.format.bufferSize);
        long[] timeUs = new long[1];
        assertArrayEquals(payloads[0], readSample(queue, buffer, timeUs));
        assertEquals(0, timeUs[0]);

        // One frame's duration in microseconds, 1024 samples at 44100 Hz: 1024000000 / 44100
        // truncates to 23219.
        long frameUs = 1024000000L / 44100;
        // 3 frames lies past the last sample at 2 frames, so the skip fails; 2 frames lands
        // exactly on the third sample, and the next read hands out its payload.
        assertFalse(queue.skipTo(3 * frameUs, false));
        assertTrue(queue.skipTo(2 * frameUs, false));
        assertArrayEquals(payloads[2], readSample(queue, buffer, timeUs));
        assertEquals(2 * frameUs, timeUs[0]);
        // With the queue empty, the read returns -3; with its fourth argument true, the same read
        // returns -4 and an end-of-stream buffer.
        assertEquals(-3, queue.read(formatHolder, buffer, false, false, 0));
        assertEquals(-4, queue.read(formatHolder, buffer, false, true, 0));
        assertTrue(buffer.isEndOfStream());
    }

    /** A timeline of periods with the given uids, one window each. */
    static final class PeriodsTimeline extends Timeline {
        /**
         * Period uids in order; window i and period i share the index, so both counts equal the
         * array length.
         */
        final Object[] uids;

        PeriodsTimeline(Object... uids) {
            this.uids = uids;
        }

        @Override
        public TimedValueHolder getPeriod(int periodIndex, TimedValueHolder period, boolean setIds) {
            // Only the key is filled in; the window lookup returns the given window unchanged.
            period.key = uids[periodIndex];
            return period;
        }

        @Override
        public Window getWindowWithPosition(int windowIndex, Window window, boolean setIds, long defaultPositionUs) {
            return window;
        }

        @Override
        public int getWindowCount() {
            return uids.length;
        }

        @Override
        public int getPeriodCount() {
            return uids.length;
        }

        @Override
        public int getIndexOfPeriod(Object uid) {
            // indexOf uses equals and gives -1 for a uid that is not in the array.
            return Arrays.asList(uids).indexOf(uid);
        }

        @Override
        public Object getUidOfPeriod(int periodIndex) {
            return uids[periodIndex];
        }
    }

    @Test
    public void timelineNextIndexFollowsTheRepeatMode() {
        Timeline timeline = new PeriodsTimeline("first", "second", "third");
        TimedValueHolder period = new TimedValueHolder();
        Window window = new Window();
        // Repeat off, one and all, from the first, the middle and the last index.
        int[][] expected = {{1, 0, 1}, {2, 1, 2}, {-1, 2, 0}};
        for (int index = 0; index < 3; index++) {
            for (int repeatMode = 0; repeatMode < 3; repeatMode++) {
                assertEquals(expected[index][repeatMode], timeline.getNextWindowIndex(index, period, window, repeatMode));
            }
        }
    }

    /** A player playing content of the given timeline, answering what the period queue asks. */
    static StreamInfo player(Map<String, Object> state) {
        // Every call answers with the map value stored under the method's name, so the test
        // changes the player by editing the map; an unmapped method returns null, which a
        // primitive return type cannot unbox.
        return (StreamInfo) Proxy.newProxyInstance(StreamInfo.class.getClassLoader(), new Class<?>[] {StreamInfo.class},
                (proxy, method, args) -> state.get(method.getName()));
    }

    @Test
    public void periodQueueFollowsThePlayerFromOnePeriodToTheNext() {
        Timeline timeline = new PeriodsTimeline("first", "second");
        Map<String, Object> state = new HashMap<>();
        state.put("getCurrentTimeline", timeline);
        state.put("getCurrentPeriodIndex", 0);
        state.put("isPlayingAd", false);
        state.put("getContentPosition", 0L);
        state.put("getCurrentAdGroupIndex", -1);
        state.put("getCurrentAdIndexInAdGroup", -1);
        StreamInfo player = player(state);
        MediaPeriodId first = new MediaPeriodId("first", -1, -1, -1);
        MediaPeriodId second = new MediaPeriodId("second", -1, -1, -1);
        MediaPeriodQueue queue = new MediaPeriodQueue(new TimedValueHolder());

        // The periods are listed in reverse order, yet the queue reports first, the period passed
        // as playing and at player index 0, as playing and second as loading.
        queue.setMediaPeriods(Arrays.asList(second, first), first, player);
        assertEquals(first, queue.getPlayingPeriod());
        assertEquals(second, queue.getLoadingPeriod());
        assertSame(timeline, queue.getTimelineForPeriod(second));

        state.put("getCurrentPeriodIndex", 1);
        // Moving the player's current index to 1 advances the playing period to second.
        queue.updatePlayingPeriod(player);
        assertEquals(second, queue.getPlayingPeriod());

        Timeline next = new PeriodsTimeline("second");
        state.put("getCurrentTimeline", next);
        state.put("getCurrentPeriodIndex", 0);
        // After a refresh against a timeline holding only second, that period takes the new
        // timeline while first keeps the one it was registered with.
        queue.refreshPeriods(player);
        assertSame(next, queue.getTimelineForPeriod(second));
        assertSame(timeline, queue.getTimelineForPeriod(first));
    }

    /**
     * Builds a format carrying only a language, used here as an audio format.
     */
    static Format audio(String language) {
        FormatBuilder builder = new FormatBuilder();
        builder.language = language;
        return builder.build();
    }

    @Test
    public void trackSelectionPicksTheAudioLanguageTheCaptionSettingsAskFor() {
        Context context = RuntimeEnvironment.getApplication();
        CaptioningManager captioning = (CaptioningManager) context.getSystemService(Context.CAPTIONING_SERVICE);
        Shadows.shadowOf(captioning).setEnabled(true);
        Shadows.shadowOf(captioning).setLocale(Locale.GERMAN);
        SelectionParametersState parameters = new SelectionParametersState();
        // Reads its settings from the context; the captioning service was set just before to
        // enabled with German, and the candidates are built after this call.
        parameters.traverse_stage(context);

        TrackGroup english = new TrackGroup(audio("en"));
        TrackGroup german = new TrackGroup(audio("de"));
        List<TrackCandidate> candidates = Arrays.asList(
                new TrackCandidate(0, english, 0, parameters, 4, false),
                new TrackCandidate(0, german, 0, parameters, 4, false));
        // Collections.max uses TrackCandidate's ordering, which ranks the German candidate above
        // the English one.
        assertSame(german.get(0), Collections.max(candidates).format);
        assertEquals(1, candidates.get(0).getFormatSupport());

        // With 3 instead of 4 as the support value, getFormatSupport drops to 0 unless
        // allowExceedingCapabilities is set, when it gives 1 again.
        assertEquals(0, new TrackCandidate(0, german, 0, parameters, 3, false).getFormatSupport());
        parameters.allowExceedingCapabilities = true;
        assertEquals(1, new TrackCandidate(0, german, 0, parameters, 3, false).getFormatSupport());
    }

    @Test
    public void audioOutputCreatesAnInitializedTrackOrReportsWhyNot() throws Exception {
        PlaybackAttributes attributes = new PlaybackAttributes(AudioAttributes.USAGE_MEDIA, AudioAttributes.CONTENT_TYPE_MUSIC);
        Format format = audio("en");
        AudioOutputConfig config = new AudioOutputConfig(format, 0, 0, 3, 44100, AudioFormat.CHANNEL_OUT_STEREO,
                AudioFormat.ENCODING_PCM_16BIT, 8192, new AudioProcessingStep[0]);
        // A buffer size of 8192 bytes produces a track the platform reports as initialized, at the
        // configured 44100 Hz.
        AudioTrack track = config.createAudioTrack(false, attributes, 0);
        assertEquals(AudioTrack.STATE_INITIALIZED, track.getState());
        assertEquals(44100, track.getSampleRate());
        // 44100 frames at 44100 Hz are one second: 44100 × 1000000 / 44100 = 1000000 us.
        assertEquals(1000000L, config.framesToMicros(44100));
        track.release();

        // The same configuration with a buffer size of -1 cannot make a track, and the exception
        // carries the track state 0 (AudioTrack.STATE_UNINITIALIZED) and the format that was being
        // played.
        AudioOutputConfig bad = new AudioOutputConfig(format, 0, 0, 3, 44100, AudioFormat.CHANNEL_OUT_STEREO,
                AudioFormat.ENCODING_PCM_16BIT, -1, new AudioProcessingStep[0]);
        try {
            bad.createAudioTrack(false, attributes, 0);
            fail();
        } catch (TrackInitException e) {
            assertEquals(0, e.audioTrackState);
            assertSame(format, e.format);
        }
    }

    @Test
    public void pcmFloatEncoderTurnsHighResolutionPcmIntoFloats() throws Exception {
        PcmFloatEncoder encoder = new PcmFloatEncoder();
        // The processor codes 24-bit PCM as 0x20000000; 16-bit (2) and float (4) keep the platform codes.
        PcmFormat input = new PcmFormat(48000, 2, 0x20000000);
        PcmFormat output = encoder.configure(input);
        assertEquals(AudioFormat.ENCODING_PCM_FLOAT, output.encoding);
        assertEquals(48000, output.sampleRate);
        // Input that is already float needs no conversion and gets NOT_SET back; 16-bit input is
        // refused with UnsupportedFormatException.
        assertSame(PcmFormat.NOT_SET, encoder.configure(new PcmFormat(48000, 2, AudioFormat.ENCODING_PCM_FLOAT)));
        try {
            encoder.configure(new PcmFormat(48000, 2, AudioFormat.ENCODING_PCM_16BIT));
            fail();
        } catch (UnsupportedFormatException expected) {
        }

        // Set directly so the encoder converts from 24-bit input whatever the last configure call
        // left behind.
        encoder.inputFormat = input;
        // Little-endian 24-bit samples: half of full scale, then the most negative value.
        ByteBuffer samples = ByteBuffer.wrap(new byte[] {0, 0, 0x40, 0, 0, (byte) 0x80});
        // 0x400000 over 2^23 gives 0.5, and 0x800000 read as a signed 24-bit value is -2^23,
        // giving -1.0; all 6 input bytes are consumed, producing two 4-byte floats.
        encoder.encode(samples);
        assertFalse(samples.hasRemaining());
        ByteBuffer floats = encoder.outputBuffer;
        assertEquals(8, floats.remaining());
        assertEquals(0.5f, floats.getFloat(), 0f);
        assertEquals(-1.0f, floats.getFloat(), 0f);
    }

    /** A period with one track group that loads 1000 us per call up to 3000 us. */
    static final class LoadingPeriod implements MediaPeriod {
        final TrackGroupArray groups;
        long loadedUs;
        /**
         * -1 means seekToUs was never called.
         */
        long soughtUs = -1;

        LoadingPeriod(TrackGroup group) {
            groups = new TrackGroupArray(group);
        }

        @Override
        public void prepare(MediaPeriodCallback callback, long positionUs) {
            // Reports preparation at once on the calling thread.
            callback.onPrepared(this);
        }

        @Override
        public void maybeThrowPrepareError() {
        }

        @Override
        public TrackGroupArray getTrackGroups() {
            return groups;
        }

        @Override
        public long selectTracks(TrackSelection[] selections, boolean[] mayRetain, StreamChannel[] streams, boolean[] reset, long positionUs) {
            for (int i = 0; i < selections.length; i++) {
                // Each non-null selection gets a stream proxy whose every method returns null;
                // null selections get no stream.
                streams[i] = selections[i] == null ? null : (StreamChannel) Proxy.newProxyInstance(
                        StreamChannel.class.getClassLoader(), new Class<?>[] {StreamChannel.class}, (proxy, method, args) -> null);
            }
            return positionUs;
        }

        @Override
        public void discardBuffer(long positionUs) {
        }

        @Override
        public long readDiscontinuity() {
            return -9223372036854775807L;
        }

        @Override
        public long seekToUs(long positionUs) {
            soughtUs = positionUs;
            return positionUs;
        }

        @Override
        public boolean continueLoading(long positionUs) {
            // Each call adds 1000 us until 3000 is reached, then refuses; three successful calls
            // fill the period.
            if (loadedUs >= 3000) {
                return false;
            }
            loadedUs += 1000;
            return true;
        }

        @Override
        public long getNextLoadPositionUs() {
            // Long.MIN_VALUE marks a period with nothing left to load.
            return loadedUs >= 3000 ? Long.MIN_VALUE : loadedUs;
        }

        @Override
        public long getBufferedPositionUs() {
            return loadedUs;
        }
    }

    @Test
    public void compositeMediaSourceMergesItsPeriodsAndDrivesTheSelectedOnes() {
        TrackGroup video = new TrackGroup(format("video/avc"));
        TrackGroup audio = new TrackGroup(format("audio/mp4a-latm"));
        LoadingPeriod videoPeriod = new LoadingPeriod(video);
        LoadingPeriod audioPeriod = new LoadingPeriod(audio);
        CompositeMediaSource source = new CompositeMediaSource(videoPeriod, audioPeriod);
        MediaPeriod[] prepared = new MediaPeriod[1];
        source.prepare(new MediaPeriodCallback() {
            @Override
            public void onPrepared(MediaPeriod mediaPeriod) {
                prepared[0] = mediaPeriod;
            }

            @Override
            public void onContinueLoadingRequested(SequenceableLoader loader) {
            }
        }, 0);
        // The composite reports itself, not its children, as the prepared period.
        assertSame(source, prepared[0]);
        assertEquals(2, source.getTrackGroups().length);
        // The children's groups are concatenated in source order, so the audio group comes second.
        assertSame(audio, source.getTrackGroups().get(1));

        StreamChannel[] streams = new StreamChannel[1];
        // Only the audio group is selected, so only the audio period takes part in the seek and
        // the loading that follow.
        assertEquals(0, source.selectTracks(new TrackSelection[] {() -> audio}, new boolean[1], streams, new boolean[1], 0));
        assertTrue(streams[0] != null);
        assertEquals(2000, source.seekToUs(2000));
        assertEquals(2000, audioPeriod.soughtUs);
        assertEquals(-1, videoPeriod.soughtUs);

        // One call to the composite loads the audio period from 0 to 3000, while the unselected
        // video period stays at 0.
        assertTrue(source.continueLoading(0));
        assertEquals(3000, audioPeriod.loadedUs);
        assertEquals(0, videoPeriod.loadedUs);
        // With the only selected child finished, the composite reports Long.MIN_VALUE and refuses
        // to load further.
        assertEquals(Long.MIN_VALUE, source.getNextLoadPositionUs());
        assertFalse(source.continueLoading(0));
    }

    /** A source that keeps its prepare callback and creates the given period. */
    static MediaSource source(SourceCallback[] callback, MediaPeriod period) {
        return (MediaSource) Proxy.newProxyInstance(MediaSource.class.getClassLoader(), new Class<?>[] {MediaSource.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "prepare":
                            // The third argument of prepare is kept so the test can fire the
                            // source's timeline callback itself.
                            callback[0] = (SourceCallback) args[2];
                            return null;
                        case "equals":
                            // Identity equality, so each proxy equals only itself.
                            return proxy == args[0];
                        case "createPeriod":
                            return period;
                        default:
                            return null;
                    }
                });
    }

    @Test
    public void mergedSourcesReportTheFirstTimelineOnceAllHavePrepared() {
        SourceCallback[] first = new SourceCallback[1];
        SourceCallback[] second = new SourceCallback[1];
        LoadingPeriod firstPeriod = new LoadingPeriod(new TrackGroup(format("video/avc")));
        LoadingPeriod secondPeriod = new LoadingPeriod(new TrackGroup(format("audio/mp4a-latm")));
        CompositeSampleStream merged = new CompositeSampleStream(source(first, firstPeriod), source(second, secondPeriod));
        Timeline[] reported = new Timeline[1];
        merged.prepare(null, true, (timeline, manifest) -> reported[0] = timeline);

        Timeline firstTimeline = new PeriodsTimeline("first");
        second[0].onSourceInfoRefreshed(new PeriodsTimeline("second"), null);
        // A refresh from the second source alone reports nothing; once the first source also
        // refreshes, its own timeline is reported, not the second's.
        assertNull(reported[0]);
        first[0].onSourceInfoRefreshed(firstTimeline, null);
        assertSame(firstTimeline, reported[0]);

        CompositeMediaSource period = (CompositeMediaSource) merged.createPeriod(0, new BufferAllocator());
        // The merged period holds the children's periods in the order the sources were given.
        assertSame(firstPeriod, period.sources[0]);
        assertSame(secondPeriod, period.sources[1]);
    }

    @Test
    public void vbriSeekerMapsTimesToTheTableEntries() {
        TrackFormat header = new TrackFormat();
        header.sampleRate = 44100;
        header.frameSize = 417;
        // Ten bytes before the VBRI fields, 100 frames, two entries of two bytes with scale 1.
        ParsableByteArray frame = new ParsableByteArray(new byte[] {0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 100, 0, 2, 0, 1, 0, 2, 0, 0, 0x03, (byte) 0xE8, 0x07, (byte) 0xD0});
        VbriSeeker seeker = VbriSeeker.parse(3000, 0, header, frame);

        // 100 frames of 1152 samples at 44100 Hz: 115200000000 / 44100 truncates to 2612244 us.
        long durationUs = 100L * 1152 * 1000000 / 44100;
        assertEquals(durationUs, seeker.getDurationUs());
        assertEquals(3000, seeker.getDataEndPosition());
        // Time 0 maps to position 417, the header frame's size past input position 0; a quarter of
        // the duration falls between the points at 417 and 1000.
        assertEquals(417, seeker.getSeekPoints(0).first.position);
        TwoPartKey between = seeker.getSeekPoints(durationUs / 4);
        assertEquals(417, between.first.position);
        assertEquals(1000, between.second.position);
        // Position 1500 maps to half the duration.
        assertEquals(durationUs / 2, seeker.getTimeUsAtPosition(1500));
        // With -1 as the first argument and 14 zero bytes, parse returns null instead of a seeker.
        assertNull(VbriSeeker.parse(-1, 0, header, new ParsableByteArray(new byte[14])));
    }

    @Test
    public void audioFocusIsHeldWhilePlayingAudiblyAndSetsTheVolume() {
        int[] changes = new int[1];
        AudioFocusController focus = new AudioFocusController(RuntimeEnvironment.getApplication(), () -> changes[0]++);
        // The effective volume stays 0 until play obtains focus, then follows setVolume while
        // focus is held.
        assertEquals(0f, focus.getEffectiveVolume(), 0f);
        focus.play();
        assertTrue(focus.hasFocus);
        assertEquals(1f, focus.getEffectiveVolume(), 0f);
        focus.setVolume(0.5f);
        assertEquals(0.5f, focus.getEffectiveVolume(), 0f);
        // Muting releases focus and silences the output.
        focus.setMuted(true);
        assertFalse(focus.hasFocus);
        assertEquals(0f, focus.getEffectiveVolume(), 0f);
        focus.setMuted(false);
        // A focus change of -1 (AUDIOFOCUS_LOSS) silences the output again even after unmuting.
        focus.onAudioFocusChange(-1);
        assertEquals(0f, focus.getEffectiveVolume(), 0f);
        focus.pause();
        // The listener ran four times over the play, volume, mute, focus-change and pause calls
        // above.
        assertEquals(4, changes[0]);
    }
    static final class AdtsExtractors implements ExtractorsFactory {
        @Override
        public Extractor2[] createExtractors() {
            // Always a single ADTS extractor; the URI variant ignores the URI and headers and
            // returns the same.
            return new Extractor2[] {new AdtsExtractor(0, null)};
        }

        @Override
        public Extractor2[] createExtractors(Uri uri, Map responseHeaders) {
            return createExtractors();
        }
    }

    /**
     * Like readSample, but through a period's stream, whose read takes three arguments and reports
     * no timestamp.
     */
    static byte[] readFrame(StreamChannel stream, DecoderInputBuffer buffer) {
        assertEquals(-4, stream.read(new FormatHolder(), buffer, false));
        ByteBuffer data = buffer.data;
        data.flip();
        byte[] bytes = new byte[data.remaining()];
        data.get(bytes);
        data.clear();
        return bytes;
    }

    @Test
    public void uriMediaSourceLoadsALocalAdtsFileAndItsPeriodStreamsTheFramesToTheEnd() throws Exception {
        byte[][] payloads = {{1, 2, 3}, {4, 5, 6, 7}, {8, 9}};
        File file = File.createTempFile("media", ".aac");
        try (FileOutputStream out = new FileOutputStream(file)) {
            for (byte[] payload : payloads) {
                out.write(adtsFrame(payload));
            }
        }
        List<Object> events = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper());
        // events::add collects the source's event listener output, and the timeline and
        // prepared-period callbacks below add to the same list.
        UriMediaSource source = new UriMediaSource(Uri.fromFile(file), FileDataSource::new, new AdtsExtractors(), 0, handler, events::add, null, 0);
        source.prepare(null, true, (timeline, manifest) -> events.add(timeline));
        CallbackRegistry period = (CallbackRegistry) source.createPeriod(0, new BufferAllocator());
        MediaPeriodCallback callback = new MediaPeriodCallback() {
            @Override
            public void onPrepared(MediaPeriod mediaPeriod) {
                events.add(mediaPeriod);
            }

            @Override
            public void onContinueLoadingRequested(SequenceableLoader loader) {
            }
        };
        period.prepare(callback, 0);
        // The loader looper runs the load first, then the main looper delivers its results.
        shadowOf(period.loadHandler.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        // One listener event, then the StaticTimeline, then the prepared period, in that order.
        assertEquals(3, events.size());
        assertTrue(events.get(1) instanceof StaticTimeline);
        assertSame(period, events.get(2));
        // Long.MIN_VALUE once the whole file has been loaded.
        assertEquals(Long.MIN_VALUE, period.getBufferedPositionUs());

        TrackGroup audio = period.getTrackGroups().get(0);
        StreamChannel[] streams = new StreamChannel[1];
        boolean[] reset = new boolean[1];
        period.selectTracks(new TrackSelection[] {() -> audio}, new boolean[1], streams, reset, 0);
        // A fresh selection sets the reset flag and yields a stream that is already ready to read.
        assertTrue(reset[0] && streams[0].isReady());
        DecoderInputBuffer buffer = new DecoderInputBuffer(1, 0);
        FormatHolder formatHolder = new FormatHolder();
        assertEquals(-5, streams[0].read(formatHolder, buffer, false));
        assertSame(audio.get(0), formatHolder.format);
        assertArrayEquals(payloads[0], readFrame(streams[0], buffer));
        // A seek within what is buffered skips to the frame; one behind it loads the file again.
        long frameUs = 1024000000L / 44100;
        // A seek inside the buffered range returns the target time and continues from the frame
        // there; the seek back to one frame returns 0, and after the reload the stream gives the
        // format first, then all three frames from the start.
        assertEquals(2 * frameUs, period.seekToUs(2 * frameUs));
        assertArrayEquals(payloads[2], readFrame(streams[0], buffer));
        assertEquals(0, period.seekToUs(frameUs));
        shadowOf(period.loadHandler.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-5, streams[0].read(formatHolder, buffer, false));
        for (byte[] payload : payloads) {
            assertArrayEquals(payload, readFrame(streams[0], buffer));
        }
        // After the last frame the stream returns -4 with an end-of-stream buffer.
        assertEquals(-4, streams[0].read(formatHolder, buffer, false));
        assertTrue(buffer.isEndOfStream());
        source.reevaluateBuffer(period);
        // The loader thread is joined so its state is final before checking that no extractor
        // remains selected.
        period.loadThread.join();
        assertNull(period.extractorSelector.selected);
        file.delete();
    }

    @Test
    public void uriMediaSourceReportsALoadErrorForAMissingFile() {
        List<Object> events = new ArrayList<>();
        UriMediaSource source = new UriMediaSource(Uri.fromFile(new File("/missing/media.aac")), FileDataSource::new,
                new AdtsExtractors(), 0, new Handler(Looper.getMainLooper()), events::add, null, 0);
        CallbackRegistry period = (CallbackRegistry) source.createPeriod(0, new BufferAllocator());
        // Prepared with a null callback because only the error path is observed here.
        period.prepare(null, 0);
        shadowOf(period.loadHandler.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.size());
        // The only event is a string starting with loadError, reported for the missing file.
        assertTrue(((String) events.get(0)).startsWith("loadError"));
        try {
            // The stored failure resurfaces as an IllegalStateException wrapping a
            // SourceException.
            period.maybeThrowPrepareError();
            fail();
        } catch (IllegalStateException expected) {
            assertTrue(expected.getCause() instanceof SourceException);
        }
        period.release();
    }
}
