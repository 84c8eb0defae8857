/*
 * Runs the audio renderer end to end on Robolectric's shadow codec and shadow AudioTrack. The
 * first test registers a decoder for audio/mpeg and records every byte written to any AudioTrack.
 * It then drives enable, start and repeated render calls until the renderer ends. Since the codec
 * passes its input through, the played bytes must equal the fed samples in order. The second test
 * offers a format with no registered decoder and expects the first render to fail.
 */
package app.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowMediaCodecList;

/**
 * The audio renderer (AudioCodecRenderer over MediaCodecRenderer and BaseRenderer) decodes its
 * stream's samples through the device's MediaCodec (Robolectric's, which hands its input on as it
 * is) and plays them out through its sink's AudioTrack, telling its listener of the decoder.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioRendererJobTest {

    /** Hands out the format, then one sample of 400 bytes of value i + 1 at each time, then the end. */
    static final class Samples implements SampleStream {
        final Format format;
        final long[] timesUs;
        /**
         * Holds -1 until the format has been handed out. After that it is the index in timesUs of
         * the next sample to give.
         */
        int next = -1;

        Samples(Format format, long... timesUs) {
            this.format = format;
            this.timesUs = timesUs;
        }

        @Override public boolean isReady() { return true; }
        @Override public void maybeThrowError() { }
        @Override public int skipData(long positionUs) { return 0; }

        @Override
        public int readData(FormatHolder holder, DecoderInputBuffer buffer, int flags) {
            // The format is returned on the first call and whenever flag bit 2 is set. Math.max
            // keeps a later format request from rewinding next.
            if (next < 0 || (flags & 2) != 0) {
                holder.format = format;
                next = Math.max(next, 0);
                return -5;
            }
            // Once every time has been used, each call marks the buffer with flag 4 and adds no
            // data.
            if (next == timesUs.length) {
                buffer.addFlag(4);
                return -4;
            }
            byte[] sample = new byte[400];
            // Sample k is filled with the value k + 1, so the played output shows both the order
            // and the sample boundaries.
            Arrays.fill(sample, (byte) (next + 1));
            // Space is ensured before the put so that the buffer can take all 400 bytes.
            buffer.ensureSpaceForWrite(sample.length);
            buffer.data.put(sample);
            buffer.timeUs = timesUs[next++];
            return -4;
        }
    }

    @Test
    public void audioRendererPlaysItsSamplesThroughMediaCodecToTheAudioTrack() throws Exception {
        MediaFormat decoderFormat = new MediaFormat();
        decoderFormat.setString(MediaFormat.KEY_MIME, "audio/mpeg");
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("test.mp3.decoder")
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(decoderFormat).build()).build());
        ByteArrayOutputStream played = new ByteArrayOutputStream();
        // Every write to any AudioTrack is appended to played. The listener is static, so it is
        // removed at the end of the test.
        ShadowAudioTrack.OnAudioDataWrittenListener trackListener = (track, data, format) -> played.write(data, 0, data.length);
        ShadowAudioTrack.addAudioDataListener(trackListener);
        List<String> events = new ArrayList<>();
        // The listener is called through a main-looper handler, so events is only checked after
        // that looper is idled below.
        AudioCodecRenderer renderer = new AudioCodecRenderer(new CodecSelector(), null, false, new Handler(Looper.getMainLooper()), new AudioEventListener() {
            @Override public void onDecoderName(String decoderName) { }
            @Override public void onPositionAdvance(long playoutStartSystemTimeMs) { }
            @Override public void onAudioSinkError(Exception error) { events.add("sinkError"); }
            @Override public void onInputFormatChanged(Format format, ReuseEvaluation reuseEvaluation) { events.add("format " + format.metadataTitle); }
            @Override public void onDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) { events.add("decoder " + decoderName); }
            @Override public void onDecoderEnabled(DecoderCounters counters) { events.add("enabled"); }
            @Override public void onDecoderDisabled(DecoderCounters counters) { events.add("disabled " + counters.renderedOutputBufferCount); }
            @Override public void onSkipSilenceChanged(boolean skipSilenceEnabled) { }
            @Override public void onAudioUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) { }
            @Override public void onDecoderError(Exception error) { }
        });
        // As the MP3 extractor gives it: MIME type, channels and sample rate in those fields.
        Format format = new FormatBuilder().setMetadataTitle("audio/mpeg").setChannelMask(1).setBufferSize(44100).setMaxInputSize(4096).build();

        // The MP3 format must have both low support bits set. The flac format in the next test
        // gets 1.
        assertEquals(3, renderer.getFormatSupport(format) & 3);
        renderer.init(0, null);
        // Three samples, at 0, 26122 and 52244 microseconds, each 400 bytes, give 1200 bytes in
        // all.
        renderer.enable(ZeroIdentifier.ZERO, new Format[] {format}, new Samples(format, 0, 26122, 52244), 0, false, true, 0, 0);
        // Marking the stream final lets the renderer end once it reads the end flag.
        renderer.setCurrentStreamFinal();
        renderer.start();
        // At most 20 render passes are made, each at the renderer's own position. If it has not
        // ended by then, the assertion below fails.
        for (int i = 0; i < 20 && !renderer.isEnded(); i++) {
            renderer.render(renderer.getPositionUs(), 0);
        }
        assertTrue(renderer.isEnded());
        // The expected bytes are 400 of value 1, then 400 of value 2, then 400 of value 3.
        byte[] expected = new byte[1200];
        for (int i = 0; i < 3; i++) {
            Arrays.fill(expected, i * 400, (i + 1) * 400, (byte) (i + 1));
        }
        assertArrayEquals(expected, played.toByteArray());
        renderer.stop();
        renderer.reset();
        // Stopping and resetting posts the disabled callback, so the looper is idled before events
        // is compared.
        shadowOf(Looper.getMainLooper()).idle();
        // disabled 3 means one rendered output buffer per sample.
        assertEquals(Arrays.asList("enabled", "format audio/mpeg", "decoder test.mp3.decoder", "disabled 3"), events);
        ShadowAudioTrack.removeAudioDataListener(trackListener);
    }

    @Test
    public void audioRendererWithoutADecoderForItsFormatFailsWithTheDecoderInitError() throws Exception {
        // The listener is null because this test checks only the thrown error.
        AudioCodecRenderer renderer = new AudioCodecRenderer(new CodecSelector(), null, false, new Handler(Looper.getMainLooper()), null);
        Format format = new FormatBuilder().setMetadataTitle("audio/flac").setChannelMask(2).setBufferSize(48000).build();

        // Support here is 1, against 3 for the audio/mpeg format above.
        assertEquals(1, renderer.getFormatSupport(format));
        renderer.init(0, null);
        renderer.enable(ZeroIdentifier.ZERO, new Format[] {format}, new Samples(format, 0), 0, false, true, 0, 0);
        try {
            // The failure comes from the first render call, not from enable.
            renderer.render(0, 0);
            fail();
        } catch (ExoPlaybackException e) {
            assertEquals(MediaCodecRenderer.ERROR_CODE_DECODER_INIT_FAILED, e.errorCode);
            assertEquals(format, e.rendererFormat);
        }
        // No codec is left behind after the failed initialisation.
        assertEquals(null, renderer.codec);
    }
}
