/*
 * Writes small MP3 and MP4 files to temporary storage and plays them through UriMediaSource with
 * ExtractorFactoryImpl. It checks the format each extractor reports and the bytes and timestamp of
 * every sample. open prepares the source and one period, drains the load looper and then the main
 * looper so preparation completes, and selects the first track into the caller's stream array;
 * assertSamples then reads that stream to its end. The events list always ends with the chosen
 * Format, so tests take the format from its last entry. The MP4 test also seeks and reads again.
 */
package app.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The default extractors factory picks the extractor of a local file and its period streams the samples. */
@RunWith(RobolectricTestRunner.class)
public class ExtractorFactoryJobsTest {

    /** Loads the file through a source over ExtractorFactoryImpl and selects its first track into streams. */
    static CallbackRegistry open(File file, List<Object> events, StreamChannel[] streams) {
        UriMediaSource source = new UriMediaSource(Uri.fromFile(file), FileDataSource::new, ExtractorFactoryImpl.INSTANCE, 0,
                new Handler(Looper.getMainLooper()), events::add, null, 0);
        source.prepare(null, true, (timeline, manifest) -> events.add(timeline));
        CallbackRegistry period = (CallbackRegistry) source.createPeriod(0, new BufferAllocator());
        period.prepare(new MediaPeriodCallback() {
            @Override
            public void onPrepared(MediaPeriod mediaPeriod) {
                events.add(mediaPeriod);
            }

            @Override
            public void onContinueLoadingRequested(SequenceableLoader loader) {
            }
        }, 0);
        // Loading runs on the period's own load looper. That looper is drained first, then the
        // main one, so callbacks posted back to the main thread have run before the track groups
        // are read.
        shadowOf(period.loadHandler.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        TrackGroup group = period.getTrackGroups().get(0);
        events.add(group.get(0));
        // A single selection that returns the first group fills streams[0]. Each boolean array
        // holds one flag for that single track.
        period.selectTracks(new TrackSelection[] {() -> group}, new boolean[1], streams, new boolean[1], 0);
        // A fresh stream answers -5 on its first read, before any sample, so assertSamples can
        // begin with the first sample.
        assertEquals(-5, streams[0].read(new FormatHolder(), new DecoderInputBuffer(1, 0), false));
        return period;
    }

    /**
     * Every sample must match in both bytes and time. After the last one, the stream must answer
     * -4 with the buffer marked end of stream, so an extra or a missing sample fails the test.
     */
    static void assertSamples(StreamChannel stream, byte[][] samples, long[] timesUs) {
        DecoderInputBuffer buffer = new DecoderInputBuffer(1, 0);
        for (int i = 0; i < samples.length; i++) {
            assertArrayEquals(samples[i], MediaPlayerJobsTest.readFrame(stream, buffer));
            assertEquals(timesUs[i], buffer.timeUs);
        }
        assertEquals(-4, stream.read(new FormatHolder(), buffer, false));
        assertTrue(buffer.isEndOfStream());
    }

    @Test
    public void mp3FileAfterAnId3TagIsReadFrameByFrameToItsLastWholeFrame() throws Exception {
        byte[][] frames = new byte[3][417];
        File file = File.createTempFile("media", ".mp3");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 10-byte tag header whose size field gives 5, followed by 5 payload bytes, so the
            // first frame starts at byte 15.
            out.write(new byte[] {'I', 'D', '3', 4, 0, 0, 0, 0, 0, 5, 1, 2, 3, 4, 5});
            for (int i = 0; i < frames.length; i++) {
                // MPEG-1 layer III, 128 kbit/s, 44100 Hz, mono: 417 bytes a frame.
                frames[i][0] = (byte) 0xFF;
                frames[i][1] = (byte) 0xFB;
                frames[i][2] = (byte) 0x90;
                frames[i][3] = (byte) 0xC0;
                // A distinct byte in each frame lets the assertions tell the frames apart and
                // catch a wrong order.
                frames[i][10] = (byte) i;
                out.write(frames[i]);
            }
            // A last frame cut off by the end of the file is dropped.
            out.write(frames[0], 0, 100);
        }
        List<Object> events = new ArrayList<>();
        StreamChannel[] streams = new StreamChannel[1];
        open(file, events, streams);
        StreamChannel stream = streams[0];
        Format format = (Format) events.get(events.size() - 1);
        assertEquals("audio/mpeg", format.metadataTitle);
        assertEquals(1, format.channelMask);
        // Each frame holds 1152 samples at 44100 Hz. 1152000000 / 44100 rounds down to 26122 µs,
        // so timestamps run 0, 26122 and 52244.
        long frameUs = 1152 * 1000000L / 44100;
        // Only the three whole frames are expected; the 100-byte tail must not come back as a
        // fourth sample.
        assertSamples(stream, frames, new long[] {0, frameUs, 2 * frameUs});
        file.delete();
    }

    /**
     * Builds an MP4 box: a big-endian 32-bit size that counts the 8-byte header plus all parts,
     * then the four ASCII type bytes, then the parts in order. For example, box("ftyp", four
     * bytes, four bytes) comes to 16 bytes.
     */
    static byte[] box(String type, byte[]... parts) {
        ByteArrayOutputStream payload = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            payload.write(part, 0, part.length);
        }
        return ByteBuffer.allocate(8 + payload.size()).putInt(8 + payload.size())
                .put(type.getBytes(StandardCharsets.US_ASCII)).put(payload.toByteArray()).array();
    }

    /**
     * Packs each int as four big-endian bytes, the field layout the boxes here use.
     */
    static byte[] ints(int... values) {
        ByteBuffer buffer = ByteBuffer.allocate(4 * values.length);
        for (int value : values) {
            buffer.putInt(value);
        }
        return buffer.array();
    }

    @Test
    public void mp4FileWithTheMovieBoxAfterItsDataIsReadSampleBySample() throws Exception {
        byte[][] samples = {{1, 2, 3}, {4, 5}, {6, 7, 8, 9}};
        byte[] ftyp = box("ftyp", "isom".getBytes(StandardCharsets.US_ASCII), ints(0));
        byte[] mdat = box("mdat", samples[0], samples[1], samples[2]);
        // ftyp is 16 bytes and the mdat header is 8, so dataStart is 24, the first sample byte,
        // and the stco entry points there.
        int dataStart = ftyp.length + 8;
        // One AAC track: timescale 1000, three samples of 20 ms in one chunk at the start of mdat.
        byte[] entry = box("mp4a", new byte[16], new byte[] {0, 2}, new byte[6], new byte[] {(byte) 0xAC, 0x44, 0, 0},
                box("esds", ints(0), new byte[] {3, 21, 0, 1, 0, 4, 16, 0x40, 0x15}, new byte[11], new byte[] {5, 2, 0x12, 0x10}));
        // stsz gives no common size and then the sizes 3, 2 and 4, so the samples start at bytes
        // 24, 27 and 29 of the file.
        byte[] stbl = box("stbl", box("stsd", ints(0, 1), entry), box("stts", ints(0, 1, 3, 20)),
                box("stsc", ints(0, 1, 1, 3, 1)), box("stsz", ints(0, 0, 3, 3, 2, 4)), box("stco", ints(0, 1, dataStart)));
        byte[] mdia = box("mdia", box("mdhd", ints(0, 0, 0, 1000, 60, 0)),
                box("hdlr", ints(0, 0), "soun".getBytes(StandardCharsets.US_ASCII), new byte[13]), box("minf", stbl));
        byte[] moov = box("moov", box("trak", mdia));
        File file = File.createTempFile("media", ".mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(ftyp);
            // moov is written after mdat, so the extractor has to find the sample table past the
            // data before it can hand out any sample.
            out.write(mdat);
            out.write(moov);
        }
        List<Object> events = new ArrayList<>();
        StreamChannel[] streams = new StreamChannel[1];
        CallbackRegistry period = open(file, events, streams);
        Format format = (Format) events.get(events.size() - 1);
        assertEquals("audio/mp4a-latm", format.metadataTitle);
        assertEquals(44100, format.bufferSize);
        assertArrayEquals(new byte[] {0x12, 0x10}, (byte[]) format.initData.get(0));
        assertSamples(streams[0], samples, new long[] {0, 20000, 40000});
        // A seek behind what is buffered reloads from the sample table's seek point.
        assertEquals(20000, period.seekToUs(30000));
        shadowOf(period.loadHandler.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        // After the seek the stream again answers -5 first, then only the second and third
        // samples.
        assertEquals(-5, streams[0].read(new FormatHolder(), new DecoderInputBuffer(1, 0), false));
        assertSamples(streams[0], new byte[][] {samples[1], samples[2]}, new long[] {20000, 40000});
        file.delete();
    }
}
