/*
 * Feeds hand-built byte streams to the AAC, AC-3 and AC-4 readers, the ID3 parser, an IMA ADPCM
 * reader, the H.264 helpers and the caption SEI parser, then checks formats, sample bytes and
 * timestamps. Readers write into Tracks and Track, which record each format and cut every finished
 * sample out of the bytes written so far. Stream-based readers pull bytes through inputOf, which
 * serves an array in chunks and then reports end of input. The helpers build each input field by
 * field, so every expected value can be traced back to a header bit.
 */
package app.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Parcel;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The elementary-stream readers, the ID3 parser and the NAL unit helpers, fed built streams. */
@RunWith(RobolectricTestRunner.class)
public class MediaReaderJobsTest {

    /** Collects what a reader writes to its tracks. */
    static final class Tracks implements ExtractorOutput {
        /**
         * Every track the reader asks for is appended in request order, so index 0 is the first
         * track created; id and type are ignored.
         */
        final List<Track> tracks = new ArrayList<>();

        @Override
        public TrackOutput track(int id, int type) {
            Track track = new Track();
            tracks.add(track);
            return track;
        }

        @Override
        public void endTracks() {
        }

        @Override
        public void seekMap(SeekableSource seekMap) {
        }
    }

    /**
     * Records one track: the last format given, every byte written, and for each finished sample
     * its bytes and time.
     */
    static final class Track implements TrackOutput {
        Format format;
        /**
         * Never cleared, so it keeps every byte the reader has written; sampleMetadata slices
         * samples out of it by counting back from its end.
         */
        final ByteArrayOutputStream pending = new ByteArrayOutputStream();
        final List<byte[]> samples = new ArrayList<>();
        final List<Long> timesUs = new ArrayList<>();

        @Override
        public void format(Format format) {
            this.format = format;
        }

        @Override
        public int sampleData(DataReader input, int length, boolean allowEndOfStream) {
            // Only the ParsableByteArray form is supported; this form throws at once.
            throw new UnsupportedOperationException();
        }

        @Override
        public void sampleData(ParsableByteArray data, int length) {
            byte[] bytes = new byte[length];
            data.readBytes(bytes, 0, length);
            pending.write(bytes, 0, length);
        }

        @Override
        public void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoKeyData cryptoData) {
            // offset counts the bytes written after this sample's end, so the sample spans [length
            // - offset - size, length - offset); with 15 bytes pending, size 5 and offset 0 that
            // is bytes 10 to 14.
            byte[] all = pending.toByteArray();
            samples.add(Arrays.copyOfRange(all, all.length - offset - size, all.length - offset));
            timesUs.add(timeUs);
        }
    }

    /** An ADTS frame without CRC: AAC LC, 44.1 kHz (index 4), stereo, then the payload. */
    private static byte[] adtsFrame(byte[] payload) {
        // ADTS frame_length counts the 7-byte header too and must fit in 13 bits; with the 10-byte
        // payload it is 17.
        int frameLength = 7 + payload.length;
        byte[] frame = new byte[frameLength];
        // 0xFFF1 is the 12-bit sync word, then MPEG-4, layer 0 and the protection-absent bit set,
        // which is why no CRC follows.
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xF1;
        // Profile field 1 (LC, stored as object type minus one), sampling index 4 in the next four
        // bits, then the top bit of channel configuration 2, which is 0.
        frame[2] = (byte) ((1 << 6) | (4 << 2) | (2 >> 2));
        // The low two bits of channel configuration 2 go to the top of this byte and the top two
        // bits of the 13-bit length to its bottom; for 17 those are 0.
        frame[3] = (byte) (((2 & 3) << 6) | (frameLength >> 11));
        // Middle eight bits of the length: 17 >> 3 is 2.
        frame[4] = (byte) (frameLength >> 3);
        // The last three length bits, 17 & 7 = 1, moved to the top (0x20), then the first five
        // bits of buffer fullness 0x7FF, giving 0x3F.
        frame[5] = (byte) (((frameLength & 7) << 5) | 0x1F);
        // The other six fullness bits, then 0 in the two-bit raw block count, meaning one AAC
        // block per frame.
        frame[6] = (byte) 0xFC;
        System.arraycopy(payload, 0, frame, 7, payload.length);
        return frame;
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }

    @Test
    public void adtsReaderSplitsTwoAacFramesIntoTwoSamplesWithTheHeaderFormat() throws Exception {
        byte[] first = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
        byte[] second = {11, 12, 13, 14, 15};
        AdtsReader2 reader = new AdtsReader2(false, "und");
        Tracks output = new Tracks();
        reader.createTracks(output, new SectionInfo(Integer.MIN_VALUE, 0, 1));
        reader.packetStarted(0, 4);
        // Both frames arrive in one call, so the reader must find the second header from the first
        // frame's length field.
        reader.consume(new ParsableByteArray(concat(adtsFrame(first), adtsFrame(second))));

        Track audio = output.tracks.get(0);
        // The test expects the MIME type in metadataTitle, the codec string in sampleMime, the
        // sample rate in bufferSize and the channel count in channelMask.
        assertEquals("audio/mp4a-latm", audio.format.metadataTitle);
        assertEquals("mp4a.40.2", audio.format.sampleMime);
        assertEquals(44100, audio.format.bufferSize);
        assertEquals(2, audio.format.channelMask);
        assertEquals(2, audio.samples.size());
        // Each sample equals its payload alone, without the 7-byte header.
        assertArrayEquals(first, audio.samples.get(0));
        assertArrayEquals(second, audio.samples.get(1));
        // Each AAC frame holds 1024 samples, so the second starts 1024 * 1,000,000 / 44100 us
        // later; integer division gives 23219.
        assertEquals(Arrays.asList(0L, 1024000000L / 44100), audio.timesUs);
    }

    @Test
    public void ac3ReaderTakesTheFormatFromASyncFrameAndWritesTheFrame() throws Exception {
        // 48 kHz, frmsizecod 8 (64 kbit/s: 256 bytes), bsid 8, acmod 2 (stereo), no LFE.
        byte[] frame = new byte[256];
        // 0x0B77 is the AC-3 sync word; bytes 2 and 3, the CRC, stay 0.
        frame[0] = 0x0B;
        frame[1] = 0x77;
        // fscod 0 (48 kHz) in the top two bits and frmsizecod 8 in the low six.
        frame[4] = 0x08;
        // bsid 8 in the top five bits, bsmod 0 below it.
        frame[5] = 0x40;
        // acmod 2 in the top three bits; for acmod 2 a two-bit dsurmod follows, then the LFE bit,
        // all 0.
        frame[6] = 0x40;
        // Filling the body with its own index lets the sample comparison catch any shifted or
        // dropped byte.
        for (int i = 7; i < frame.length; i++) {
            frame[i] = (byte) i;
        }
        Ac3Reader reader = new Ac3Reader("eng");
        Tracks output = new Tracks();
        reader.createTracks(output, new SectionInfo(Integer.MIN_VALUE, 0, 1));
        reader.packetStarted(0, 4);
        // The three leading bytes hold no sync word, so the reader must skip them; the sample must
        // be exactly the 256 bytes from 0x0B77 on.
        reader.consume(new ParsableByteArray(concat(new byte[] {0, 1, 2}, frame)));

        Track audio = output.tracks.get(0);
        assertEquals("audio/ac3", audio.format.metadataTitle);
        assertEquals(2, audio.format.channelMask);
        assertEquals(48000, audio.format.bufferSize);
        // The language given to the constructor ends up in containerMime.
        assertEquals("eng", audio.format.containerMime);
        assertEquals(1, audio.samples.size());
        assertArrayEquals(frame, audio.samples.get(0));
    }

    /** An ID3v2.4 tag holding one frame. */
    private static byte[] id3Tag(String frameId, byte[] frameBody) {
        // tagSize counts the 10-byte frame header plus body, and the array adds the 10-byte tag
        // header; for the 18-byte comment body that is 28 and 38.
        int tagSize = 10 + frameBody.length;
        byte[] tag = new byte[10 + tagSize];
        tag[0] = 'I';
        tag[1] = 'D';
        tag[2] = '3';
        tag[3] = 4;
        // Sizes are syncsafe, seven bits a byte, so writing them into the last byte alone holds
        // only while they stay below 128.
        tag[9] = (byte) tagSize;
        // Frame ID at bytes 10 to 13, then a four-byte size whose last byte is set below; the flag
        // bytes 18 and 19 stay 0.
        System.arraycopy(frameId.getBytes(CharsetConstants.ISO_8859_1), 0, tag, 10, 4);
        tag[17] = (byte) frameBody.length;
        System.arraycopy(frameBody, 0, tag, 20, frameBody.length);
        return tag;
    }

    private static ExtractorInput inputOf(byte[] data) {
        // A one-element array lets the lambda advance the read position, which a captured local
        // variable could not.
        int[] position = {0};
        DataSourceBase upstream = (buffer, offset, length) -> {
            // Once every byte is served, each further read returns -1, the end-of-input result.
            if (position[0] == data.length) {
                return -1;
            }
            // Serves at most what is left, so a read may return fewer bytes than asked.
            int count = Math.min(length, data.length - position[0]);
            System.arraycopy(data, position[0], buffer, offset, count);
            position[0] += count;
            return count;
        };
        return new BufferedExtractorInput(upstream, 0, data.length);
    }

    @Test
    public void id3ParserDecodesTheCommentTextOfATag() throws Exception {
        // Encoding byte 3 is UTF-8, then the three-letter language, the description ended by a
        // zero byte, and the text.
        byte[] body = concat(new byte[] {3}, "engdesc".getBytes(CharsetConstants.UTF_8), new byte[] {0},
                "some text".getBytes(CharsetConstants.UTF_8));
        byte[] stream = concat(id3Tag("COMM", body), new byte[] {(byte) 0xFF, (byte) 0xF1, 0, 0, 0, 0, 0, 0, 0, 0});

        Metadata metadata = new Id3Parser().parseId3(inputOf(stream), new Tracks());

        assertNotNull(metadata);
        assertEquals(Arrays.asList(new CommentFrame("eng", "desc", "some text")), metadata.entries);
        // The frame comes back whole from a parcel.
        Parcel parcel = Parcel.obtain();
        ((CommentFrame) metadata.entries.get(0)).writeToParcel(parcel, 0);
        // Rewinds the parcel so the creator reads from the first written byte.
        parcel.setDataPosition(0);
        assertEquals(metadata.entries.get(0), CommentFrame.CREATOR.createFromParcel(parcel));
    }

    @Test
    public void ac4ExtractorSniffsFramesBehindAnId3TagAndReadsConsumeTheInput() throws Exception {
        // Four AC-4 sync frames (0xAC40, a 5-byte payload) behind an empty ID3 tag.
        byte[] frame = {(byte) 0xAC, 0x40, 0, 5, 1, 2, 3, 4, 5};
        // The empty TXXX body makes a 20-byte tag, so the frames start at byte 20 and the stream
        // is 20 + 4 * 9 = 56 bytes.
        byte[] stream = concat(id3Tag("TXXX", new byte[0]), frame, frame, frame, frame);
        ExtractorInput input = inputOf(stream);
        AdtsReader extractor = new AdtsReader();

        // sniff may only peek: the read position must still be 0 afterwards.
        assertTrue(extractor.sniff(input));
        assertEquals(0, input.getPosition());
        // Gives back the peeked bytes so reading starts at 0 again.
        input.resetPeekPosition();
        extractor.init(new Tracks());
        // read returns -1 at end of input; the empty body just keeps reading until then.
        while (extractor.read(input, new PositionHolder()) != -1) {
        }
        // Every byte, the ID3 tag included, must have been consumed.
        assertEquals(stream.length, input.getPosition());
    }

    @Test
    public void imaAdpcmReaderDecodesABlockAndTimesTheSamples() throws Exception {
        // Mono, 80 Hz, 4 bits a sample, 8-byte blocks of 9 frames: 8 frames make a sample.
        PacketChunk wavFormat = new PacketChunk(1, 80, 8, 4, new byte[] {2, 0, 9, 0});
        Tracks output = new Tracks();
        Track audio = (Track) output.track(0, 1);
        AdpcmAudioReader reader = new AdpcmAudioReader(output, audio, wavFormat);
        // Predictor 100, step index 10, then eight nibbles low one first.
        ExtractorInput input = inputOf(new byte[] {100, 0, 10, 0, 0x74, 0x7F, 0x08, 0x19});
        reader.onTimeUpdate(0);

        // The call with 8 reads the whole 8-byte block and returns false; the call with 0 then
        // returns true, with the decoded frames in the track.
        assertFalse(reader.onSeek(input, 8));
        assertEquals(8, input.getPosition());
        assertTrue(reader.onSeek(input, 0));

        // Nine values: the header predictor 100 as the first frame, then one per nibble. The first
        // nibble, 4, at step index 10 (step 19) adds 21, giving 121.
        short[] expected = {100, 121, 164, 71, 271, 243, 269, 198, 262};
        // The first sample holds 8 frames (16 bytes) and the second holds the ninth.
        byte[] pcm = concat(audio.samples.get(0), audio.samples.get(1));
        for (int i = 0; i < expected.length; i++) {
            // 16-bit little-endian: the low byte is masked to stay unsigned, the high byte keeps
            // its sign.
            assertEquals(expected[i], (short) ((pcm[2 * i] & 0xFF) | pcm[2 * i + 1] << 8));
        }
        // The second sample starts 8 frames in: 8 / 80 Hz = 0.1 s.
        assertEquals(Arrays.asList(0L, 100000L), audio.timesUs);
    }

    @Test
    public void nalUnitStartCodesAreFoundAcrossCallsAndEscapesRemoved() {
        byte[] data = {0, 0, 1, 0x67, 0x11, 0, 0, 1, 0x68, 0x22, 0};
        boolean[] prefixFlags = new boolean[3];
        // prefixFlags keeps a partial start code seen at the end of one call so the next call can
        // finish matching it.
        assertEquals(0, NalUnitUtil.findNalUnit(data, 0, data.length, prefixFlags));
        assertEquals(5, NalUnitUtil.findNalUnit(data, 3, data.length, prefixFlags));
        // A start code split between two calls is reported at its first byte.
        byte[] split = {0x11, 0x22, 0, 0, 1, 0x65};
        boolean[] splitFlags = new boolean[3];
        // Bytes 0 to 3 hold no complete code, so the limit 4 comes back and the trailing 0, 0 is
        // remembered in splitFlags.
        assertEquals(4, NalUnitUtil.findNalUnit(split, 0, 4, splitFlags));
        // The 1 at index 4 completes the code, which began at index 2, among the earlier call's
        // bytes.
        assertEquals(2, NalUnitUtil.findNalUnit(split, 4, 6, splitFlags));

        byte[] escaped = {0x67, 0, 0, 3, 1, 0, 0, 3, 0, 5};
        // Each 0x03 after two zero bytes is an emulation prevention byte and is removed in place;
        // there are two, so 10 bytes become 8.
        int length = NalUnitUtil.unescapeStream(escaped, escaped.length);
        assertEquals(8, length);
        assertArrayEquals(new byte[] {0x67, 0, 0, 1, 0, 0, 0, 5}, Arrays.copyOf(escaped, length));
    }

    @Test
    public void avcConfigReadsTheSpsDimensionsWhateverTheLengthFieldSize() throws Exception {
        // Baseline profile, level 3.0, 320x240 (20 by 15 macroblocks), no VUI.
        byte[] sps = {0x67, 0x42, (byte) 0xC0, 0x1E, (byte) 0xDA, 0x05, 0x07, (byte) 0xE4};
        // Length fields of 4 and of 2 bytes.
        for (int lengthByte : new int[] {0xFF, 0xFD}) {
            // Version 1, profile 0x42, compatibility 0xC0, level 0x1E, the length byte whose low
            // two bits hold the length field size minus one, 0xE1 whose low five bits give one
            // SPS, its 16-bit length 8, the SPS, and a PPS count of 0.
            byte[] record = concat(new byte[] {1, 0x42, (byte) 0xC0, 0x1E, (byte) lengthByte, (byte) 0xE1, 0, 8}, sps,
                    new byte[] {0});
            AvcConfig config = AvcConfig.parse(new ParsableByteArray(record));
            // 0xFF & 3 is 3, giving 4 bytes; 0xFD & 3 is 1, giving 2 bytes.
            assertEquals((lengthByte & 3) + 1, config.nalUnitLengthFieldLength);
            assertEquals(320, config.width);
            assertEquals(240, config.height);
            // The codec string is avc1 followed by the profile, compatibility and level bytes in
            // hex.
            assertEquals("avc1.42C01E", config.codecs);
        }
    }

    @Test
    public void seiUserDataWithAtscCaptionsWritesTheCcPacketsToEachOutput() {
        byte[] ccData = {(byte) 0xFC, (byte) 0x94, 0x20, (byte) 0xFC, (byte) 0x94, (byte) 0xAE};
        // Payload type 4, 17 bytes: United States, provider ATSC, "GA94", type 3, two cc packets.
        byte[] sei = concat(new byte[] {4, 17, (byte) 0xB5, 0, 0x31, 'G', 'A', '9', '4', 3, 0x42, (byte) 0xFF}, ccData,
                new byte[] {(byte) 0xFF, (byte) 0x80});
        Track first = new Track();
        Track second = new Track();

        // 0x42 holds the process flag and, in its low five bits, cc_count 2; the 0xFF after ccData
        // is a marker byte and 0x80 the trailing bits. Both outputs must get the same packets at
        // the time passed in, 1000.
        CeaUtil.parseSeiNalUnits(1000, new ParsableByteArray(sei), new TrackOutput[] {first, second});

        for (Track track : Arrays.asList(first, second)) {
            assertEquals(1, track.samples.size());
            assertArrayEquals(ccData, track.samples.get(0));
            assertEquals(Arrays.asList(1000L), track.timesUs);
        }
    }

    @Test
    public void truncatedHeadersRaiseTheParseError() {
        // An AVC configuration record cut inside the length of its one SPS.
        byte[] record = {1, 0x64, 0, 0x1F, (byte) 0xFF, (byte) 0xE1, 0};
        // And one whose SPS length runs past the end of the record.
        byte[] shortSps = {1, 0x64, 0, 0x1F, (byte) 0xFF, (byte) 0xE1, 0, 5, 0x67, 0x64};
        // Each record must throw; reaching fail() means the parse returned.
        for (byte[] truncated : new byte[][] {record, shortSps}) {
            try {
                AvcConfig.parse(new ParsableByteArray(truncated));
                fail();
            } catch (RetryableIOException expected) {
                assertTrue(expected.retryable);
            }
        }
        // A FLAC frame header whose coded sample number is no valid UTF-8 style code.
        FlacStreamInfo streamInfo = new FlacStreamInfo(4096, 4096, 0, 0, 44100, 2, 16, 0, null, null);
        try {
            // 0xFFF8 starts a frame with a fixed blocking strategy, and 0x69 and 0x18 hold the
            // block size, rate, channel and sample size codes; the next byte, 0xFF, must begin the
            // coded sample number, but no UTF-8 style lead byte is 0xFF.
            FrameHeaderParser.parseHeaderFrom(inputOf(new byte[] {(byte) 0xFF, (byte) 0xF8, 0x69, 0x18, (byte) 0xFF, 0, 0}), streamInfo);
            fail();
        } catch (RetryableIOException expected) {
            assertTrue(expected.retryable);
        }
    }
}
