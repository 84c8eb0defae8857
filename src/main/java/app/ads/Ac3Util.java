package app.ads;

/**
 * Parses the header of an AC-3 (bsid up to 10) or E-AC-3 (bsid 11 to 16) sync frame into a
 * {@link LayoutBounds}: name is the sample MIME type, version the bsid, width the channel count,
 * height the sample rate, paddingLeft the frame size in bytes and paddingTop the samples per frame.
 */
public final class Ac3Util {
    private static final int[] SAMPLE_RATES = {48000, 44100, 32000};
    private static final int[] SAMPLE_RATES_HALF = {24000, 22050, 16000};
    /** Channels without the LFE channel, by audio coding mode. */
    private static final int[] CHANNEL_COUNTS = {2, 1, 2, 3, 3, 4, 4, 5};
    /** Bit rates in kbit/s, by half of frmsizecod. */
    private static final int[] BITRATES = {
        32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384, 448, 512, 576, 640
    };
    private static final int[] BLOCKS_PER_FRAME = {1, 2, 3, 6};

    private Ac3Util() {
    }

    /** Reads from the bit reader's position, which must be at the sync word. */
    public static LayoutBounds parseAc3SyncframeInfo(ByteBufferHolder bits) {
        int start = bits.getPosition();
        bits.skipBits(40);
        int bsid = bits.readBits(5);
        bits.setPosition(start);
        if (bsid > 10) {
            bits.skipBits(16); // sync word
            bits.skipBits(2 + 3); // strmtyp, substreamid
            int frameSize = (bits.readBits(11) + 1) * 2;
            int fscod = bits.readBits(2);
            int sampleRate;
            int blocks;
            if (fscod == 3) {
                sampleRate = SAMPLE_RATES_HALF[bits.readBits(2)];
                blocks = 6;
            } else {
                blocks = BLOCKS_PER_FRAME[bits.readBits(2)];
                sampleRate = SAMPLE_RATES[fscod];
            }
            int acmod = bits.readBits(3);
            boolean lfeon = bits.readBit();
            return new LayoutBounds("audio/eac3", bsid, CHANNEL_COUNTS[acmod] + (lfeon ? 1 : 0), sampleRate, frameSize, blocks * 256, null);
        }
        bits.skipBits(32); // sync word and crc1
        int fscod = bits.readBits(2);
        int frmsizecod = bits.readBits(6);
        bits.skipBits(5 + 3); // bsid, bsmod
        int acmod = bits.readBits(3);
        if ((acmod & 1) != 0 && acmod != 1) {
            bits.skipBits(2); // cmixlev
        }
        if ((acmod & 4) != 0) {
            bits.skipBits(2); // surmixlev
        }
        if (acmod == 2) {
            bits.skipBits(2); // dsurmod
        }
        boolean lfeon = bits.readBit();
        int sampleRate = fscod < 3 ? SAMPLE_RATES[fscod] : -1;
        return new LayoutBounds("audio/ac3", bsid, CHANNEL_COUNTS[acmod] + (lfeon ? 1 : 0), sampleRate,
                getAc3FrameSize(fscod, frmsizecod), 1536, null);
    }

    /** The frame size in bytes; -1 for an invalid code. */
    private static int getAc3FrameSize(int fscod, int frmsizecod) {
        int halfCode = frmsizecod / 2;
        if (fscod < 0 || fscod >= 3 || frmsizecod < 0 || halfCode >= BITRATES.length) {
            return -1;
        }
        int bitrate = BITRATES[halfCode];
        if (fscod == 0) { // 48 kHz: 2 words per kbit/s
            return bitrate * 4;
        } else if (fscod == 2) { // 32 kHz: 3 words per kbit/s
            return bitrate * 6;
        }
        // 44.1 kHz: 1536 samples of 16-bit words, rounded down, plus the padding word of odd codes.
        return 2 * (bitrate * 1536000 / (44100 * 16) + (frmsizecod % 2));
    }
}
