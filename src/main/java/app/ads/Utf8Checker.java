package app.ads;

/**
 * Checks and decodes single UTF-8 sequences. Bytes are signed: continuation bytes are -128..-65,
 * two-byte leads -62..-33, three-byte leads -32..-17 and four-byte leads -16..-12.
 */
public final class Utf8Checker {
    private Utf8Checker() {
    }

    public static boolean isAscii(byte b) {
        return b >= 0;
    }

    public static boolean isTwoByteLead(byte b) {
        return b < -32;
    }

    public static boolean isThreeByteLead(byte b) {
        return b < -16;
    }

    public static boolean isContinuation(byte b) {
        return b <= -65;
    }

    public static void decodeTwoByte(byte byte1, byte byte2, char[] out, int position)
            throws InvalidProtocolBufferException {
        if (byte1 < -62 || !isContinuation(byte2)) {
            throw InvalidProtocolBufferException.invalidUtf8();
        }
        out[position] = (char) (((byte1 & 0x1F) << 6) | (byte2 & 0x3F));
    }

    public static void decodeThreeByte(byte byte1, byte byte2, byte byte3, char[] out, int position)
            throws InvalidProtocolBufferException {
        if (!isContinuation(byte2)
                // E0 must be followed by A0..BF, or the character has an overlong form.
                || (byte1 == (byte) 0xE0 && byte2 < (byte) 0xA0)
                // ED followed by A0..BF would encode a surrogate.
                || (byte1 == (byte) 0xED && byte2 >= (byte) 0xA0)
                || !isContinuation(byte3)) {
            throw InvalidProtocolBufferException.invalidUtf8();
        }
        out[position] = (char) (((byte1 & 0x0F) << 12) | ((byte2 & 0x3F) << 6) | (byte3 & 0x3F));
    }

    /** Writes the code point as a surrogate pair at position and position + 1. */
    public static void decodeUtf8FourByteSequence(byte byte1, byte byte2, byte byte3, byte byte4, char[] out, int position)
            throws InvalidProtocolBufferException {
        if (byte1 > (byte) 0xF4
                || !isContinuation(byte2)
                // F0 must be followed by 90..BF (no overlong form), F4 by 80..8F (at most U+10FFFF).
                || (byte1 == (byte) 0xF0 && byte2 < (byte) 0x90)
                || (byte1 == (byte) 0xF4 && byte2 >= (byte) 0x90)
                || !isContinuation(byte3)
                || !isContinuation(byte4)) {
            throw InvalidProtocolBufferException.invalidUtf8();
        }
        int codePoint = ((byte1 & 0x07) << 18) | ((byte2 & 0x3F) << 12) | ((byte3 & 0x3F) << 6) | (byte4 & 0x3F);
        out[position] = Character.highSurrogate(codePoint);
        out[position + 1] = Character.lowSurrogate(codePoint);
    }
}
