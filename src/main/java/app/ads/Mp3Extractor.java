package app.ads;

import java.io.EOFException;
import java.io.IOException;

/**
 * Extracts an MPEG audio stream (layer I, II or III frames, after any ID3 tag) into one audio
 * track, one sample a frame. A VBRI header in the first frame makes the stream seekable through a
 * {@link VbriSeeker}; otherwise it cannot be sought.
 */
public final class Mp3Extractor implements Extractor2 {
    /** Bit rates in kbit/s by version class (MPEG-1 or not), layer and index 1..14. */
    private static final int[] BITRATES_V1_L1 = {32, 64, 96, 128, 160, 192, 224, 256, 288, 320, 352, 384, 416, 448};
    private static final int[] BITRATES_V1_L2 = {32, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384};
    private static final int[] BITRATES_V1_L3 = {32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
    private static final int[] BITRATES_V2_L1 = {32, 48, 56, 64, 80, 96, 112, 128, 144, 160, 176, 192, 224, 256};
    private static final int[] BITRATES_V2 = {8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};
    private static final int[] SAMPLE_RATES_V1 = {44100, 48000, 32000};
    /** How far into the input the first frame is looked for. */
    private static final int MAX_SNIFF_BYTES = 8192;

    /** The factory that makes this extractor alone. */
    public static final ExtractorsFactory FACTORY = DefaultExtractorsFactory.INSTANCE;

    public final int flags;
    public final ParsableByteArray frame;
    public final byte[] header;
    public ExtractorOutput output;
    public TrackOutput trackOutput;
    public TrackFormat format;
    public int samplesPerFrame;
    public long samplesRead;
    public long basisTimeUs;
    /** Whether the read position is past the ID3 tags at the start of the input. */
    public boolean pastId3;

    /** Flags: none are defined yet (0). */
    public Mp3Extractor(int flags) {
        this.flags = flags;
        this.frame = new ParsableByteArray(4096);
        this.header = new byte[10];
    }

    /**
     * Reads the frame header in the four bytes; returns null when they are no valid header.
     * samplesPerFrame, when given, receives the sample count of the frame at index 0.
     */
    public static TrackFormat parseHeader(byte[] data, int[] samplesPerFrame) {
        int b1 = data[1] & 0xFF;
        int b2 = data[2] & 0xFF;
        if ((data[0] & 0xFF) != 0xFF || (b1 & 0xE0) != 0xE0) {
            return null;
        }
        int version = (b1 >> 3) & 3;
        int layer = (b1 >> 1) & 3;
        int bitrateIndex = b2 >> 4;
        int sampleRateIndex = (b2 >> 2) & 3;
        if (version == 1 || layer == 0 || bitrateIndex == 0 || bitrateIndex == 15 || sampleRateIndex == 3) {
            return null;
        }
        boolean mpeg1 = version == 3;
        // MPEG-2 halves the MPEG-1 rates, MPEG-2.5 (version 0) quarters them.
        int sampleRate = SAMPLE_RATES_V1[sampleRateIndex] >> (mpeg1 ? 0 : version == 2 ? 1 : 2);
        int padding = (b2 >> 1) & 1;
        int frameSize;
        int samples;
        int bitrate;
        if (layer == 3) {
            bitrate = (mpeg1 ? BITRATES_V1_L1 : BITRATES_V2_L1)[bitrateIndex - 1] * 1000;
            frameSize = (12 * bitrate / sampleRate + padding) * 4;
            samples = 384;
        } else {
            int[] table = mpeg1 ? (layer == 2 ? BITRATES_V1_L2 : BITRATES_V1_L3) : BITRATES_V2;
            bitrate = table[bitrateIndex - 1] * 1000;
            samples = mpeg1 || layer == 2 ? 1152 : 576;
            frameSize = (samples / 8) * bitrate / sampleRate + padding;
        }
        TrackFormat format = new TrackFormat();
        format.sampleRate = sampleRate;
        format.frameSize = frameSize;
        if (samplesPerFrame != null) {
            samplesPerFrame[0] = samples;
        }
        return format;
    }

    /** Skips any ID3 tags at the peek position; returns their length. */
    private int skipId3(ExtractorInput input) throws EOFException {
        int length = 0;
        while (input.peekFully(header, 0, 10, true) && header[0] == 'I' && header[1] == 'D' && header[2] == '3') {
            int tagLength = (header[6] & 0x7F) << 21 | (header[7] & 0x7F) << 14 | (header[8] & 0x7F) << 7 | header[9] & 0x7F;
            input.advancePeekPosition(tagLength);
            length += 10 + tagLength;
        }
        input.resetPeekPosition();
        input.advancePeekPosition(length);
        return length;
    }

    /** True when, within the first bytes after any ID3 tag, four frames follow each other. */
    @Override
    public boolean sniff(ExtractorInput input) throws EOFException {
        int start = skipId3(input);
        for (int offset = 0; offset < MAX_SNIFF_BYTES; offset++) {
            input.resetPeekPosition();
            input.advancePeekPosition(start + offset);
            int frames = 0;
            TrackFormat format;
            while (input.peekFully(header, 0, 4, true) && (format = parseHeader(header, null)) != null) {
                if (++frames == 4) {
                    return true;
                }
                input.advancePeekPosition(format.frameSize - 4);
            }
            // Frames up to the end of a short input count too.
            if (frames > 0 && !input.peekFully(header, 0, 1, true)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void init(ExtractorOutput output) {
        this.output = output;
        this.trackOutput = output.track(0, 1);
        output.endTracks();
    }

    /** Outputs the next frame; returns 0, or -1 at the end of the input. */
    @Override
    public int read(ExtractorInput input, PositionHolder position) throws IOException {
        try {
            return readFrame(input);
        } catch (EOFException e) {
            // A frame cut off by the end of the input is dropped.
            return -1;
        }
    }

    private int readFrame(ExtractorInput input) throws IOException {
        if (!pastId3) {
            input.resetPeekPosition();
            input.skip(skipId3(input));
            pastId3 = true;
        }
        if (!input.peekFully(header, 0, 4, true)) {
            return -1;
        }
        input.resetPeekPosition();
        int[] samples = new int[1];
        TrackFormat frameFormat = parseHeader(header, samples);
        if (frameFormat == null || (format != null && frameFormat.sampleRate != format.sampleRate)) {
            // Not a frame of this stream: look for the next one a byte further on.
            input.skip(1);
            return 0;
        }
        frame.reset(frameFormat.frameSize);
        if (!input.readFully(frame.getData(), 0, frameFormat.frameSize, true)) {
            return -1;
        }
        if (format == null) {
            startTrack(input, frameFormat, samples[0]);
        }
        long timeUs = basisTimeUs + samplesRead * 1000000L / format.sampleRate;
        frame.setPosition(0);
        trackOutput.sampleData(frame, frameFormat.frameSize);
        trackOutput.sampleMetadata(timeUs, 1, frameFormat.frameSize, 0, null);
        samplesRead += samples[0];
        return 0;
    }

    /** Outputs the track's format and the seek map, known from the first frame. */
    private void startTrack(ExtractorInput input, TrackFormat first, int samples) {
        format = first;
        samplesPerFrame = samples;
        int channelMode = (frame.getData()[3] & 0xFF) >> 6;
        FormatBuilder builder = new FormatBuilder();
        builder.setLabel("0");
        builder.setMetadataTitle("audio/mpeg");
        builder.setChannelMask(channelMode == 3 ? 1 : 2);
        builder.setBufferSize(first.sampleRate);
        builder.setMaxInputSize(4096);
        trackOutput.format(builder.build());
        long framePosition = input.getPosition() - first.frameSize;
        SeekableSource seekMap = null;
        // A VBRI header follows the 32 bytes of side information.
        if (first.frameSize >= 40) {
            frame.setPosition(36);
            if (frame.readInt() == 0x56425249) {
                seekMap = VbriSeeker.parse(input.getLength(), framePosition, first, frame);
            }
        }
        output.seekMap(seekMap != null ? seekMap : new SeekMapBase(-9223372036854775807L, framePosition));
    }

    /** The next read resumes from position, which is a frame start found by the seek map. */
    @Override
    public void seek(long position, long timeUs) {
        samplesRead = 0;
        basisTimeUs = timeUs;
        pastId3 = position != 0;
    }
}
