package app.ads;

/**
 * Parses an AAC AudioSpecificConfig into an {@link ErrorInfo2} holding the sample rate, the
 * channel count and the codec string.
 */
public final class AacConfigUtil {
    /** The object type of AAC LC, the one the ADTS reader declares. */
    public static final int OBJECT_TYPE = 2;

    private static final int[] SAMPLE_RATES = {
        96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350
    };
    /** Channel counts by channel configuration; -1 where the configuration is reserved. */
    private static final int[] CHANNEL_COUNTS = {0, 1, 2, 3, 4, 5, 6, 8, -1, -1, -1, 7, 8, -1, 8, -1};

    private AacConfigUtil() {
    }

    public static ErrorInfo2 parseConfig(byte[] config) throws RetryableIOException {
        return parseConfig(new ByteBufferHolder(config, config.length), false);
    }

    /**
     * With forceReadToEnd the general audio part that follows is read too, so that the bits the
     * config takes can be counted.
     */
    public static ErrorInfo2 parseConfig(ByteBufferHolder bits, boolean forceReadToEnd) throws RetryableIOException {
        int objectType = readObjectType(bits);
        int sampleRate = readSampleRate(bits);
        int channelConfig = bits.readBits(4);
        String codecs = "mp4a.40." + objectType;
        if (objectType == 5 || objectType == 29) {
            // Spectral band replication: the extension rate is the output rate, and the core
            // object type follows.
            sampleRate = readSampleRate(bits);
            objectType = readObjectType(bits);
            if (objectType == 22) {
                channelConfig = bits.readBits(4);
            }
        }
        if (forceReadToEnd) {
            switch (objectType) {
                case 1: case 2: case 3: case 4: case 6: case 7:
                case 17: case 19: case 20: case 21: case 22: case 23:
                    readGeneralAudioConfig(bits, objectType, channelConfig);
                    break;
                default:
                    throw RetryableIOException.retryableError("Unsupported audio object type: " + objectType, null);
            }
            if (objectType >= 17 && objectType <= 23) {
                int epConfig = bits.readBits(2);
                if (epConfig == 2 || epConfig == 3) {
                    throw RetryableIOException.retryableError("Unsupported epConfig: " + epConfig, null);
                }
            }
        }
        int channelCount = CHANNEL_COUNTS[channelConfig];
        if (channelCount == -1) {
            throw RetryableIOException.retryableError("Invalid channel configuration: " + channelConfig, null);
        }
        return new ErrorInfo2(sampleRate, channelCount, codecs, null);
    }

    private static int readObjectType(ByteBufferHolder bits) {
        int objectType = bits.readBits(5);
        return objectType == 31 ? 32 + bits.readBits(6) : objectType;
    }

    private static int readSampleRate(ByteBufferHolder bits) throws RetryableIOException {
        int index = bits.readBits(4);
        if (index == 15) {
            return bits.readBits(24);
        }
        if (index >= SAMPLE_RATES.length) {
            throw RetryableIOException.retryableError("Invalid sampling frequency index: " + index, null);
        }
        return SAMPLE_RATES[index];
    }

    private static void readGeneralAudioConfig(ByteBufferHolder bits, int objectType, int channelConfig)
            throws RetryableIOException {
        bits.skipBits(1); // frameLengthFlag
        if (bits.readBit()) {
            bits.skipBits(14); // coreCoderDelay
        }
        boolean extensionFlag = bits.readBit();
        if (channelConfig == 0) {
            throw RetryableIOException.retryableError("Program config elements are not supported", null);
        }
        if (objectType == 6 || objectType == 20) {
            bits.skipBits(3); // layerNr
        }
        if (extensionFlag) {
            if (objectType == 22) {
                bits.skipBits(16); // numOfSubFrame and layer_length
            }
            if (objectType == 17 || objectType == 19 || objectType == 20 || objectType == 23) {
                bits.skipBits(3); // the resilience flags
            }
            bits.skipBits(1); // extensionFlag3
        }
    }
}
