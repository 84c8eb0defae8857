package app.ads;

import java.nio.ByteBuffer;

/** A set of low-level static utility methods related to the UTF-8 character encoding. */
public final class Utf8 {

    /** The decoder all decoding and validation calls are delegated to. */
    public static final Utf8Decoder processor;

    static {
        if (UnsafeAccess.isAvailable() && UnsafeAccess.hasUnsafeArrayOperations()) {
            int flag = MemoryHelper.STATUS;
        }
        // Every decode and validate call below goes through this one DefaultUtf8Decoder.
        processor = new DefaultUtf8Decoder();
    }

    /**
     * Combines a lead byte and one continuation byte into a partial validation state, or returns -1
     * if the bytes can't start a valid sequence.
     */
    public static int combine2(int byte1, int byte2) {
        // Bytes are signed: -12 is 0xF4, the highest lead allowed, and -65 is 0xBF, the highest
        // continuation byte. Example: 0xE2 (-30) and 0x82 (-126) pack to 0x7DE2.
        return (byte1 <= -12 && byte2 <= -65) ? byte1 ^ (byte2 << 8) : -1;
    }

    /**
     * Encodes the given characters into {@code bytes}, starting at {@code offset} and writing at
     * most {@code length} bytes.
     *
     * @return the index just after the last written byte
     */
    public static int encodeUtf8(CharSequence sequence, byte[] bytes, int offset, int length) {
        int i = 0;
        // limit is exclusive. The fast loop also stops here, leaving an ASCII char that does not
        // fit for the general loop to reject.
        int limit = offset + length;

        // Fast path for a leading run of ASCII characters.
        for (char c; i < sequence.length() && i + offset < limit && (c = sequence.charAt(i)) < 0x80; i++) {
            bytes[offset + i] = (byte) c;
        }
        // Reached only when every char was ASCII and fit.
        if (i == sequence.length()) {
            return offset + sequence.length();
        }

        offset += i;
        for (char c; i < sequence.length(); i++) {
            c = sequence.charAt(i);
            if (c < 0x80 && offset < limit) {
                bytes[offset++] = (byte) c;
            } else if (c < 0x800 && offset <= limit - 2) { // 11 bits, two UTF-8 bytes
                // The cast keeps the low byte, so 0x3C0 gives the 0xC0 marker. Example: 0xE9
                // encodes as 0xC3 0xA9.
                bytes[offset++] = (byte) ((0xF << 6) | (c >>> 6));
                bytes[offset++] = (byte) (0x80 | (0x3F & c));
            } else if ((c < Character.MIN_SURROGATE || Character.MAX_SURROGATE < c)
                && offset <= limit - 3) {
                // Maximum single-char code unit, 3 UTF-8 bytes
                bytes[offset++] = (byte) ((0xF << 5) | (c >>> 12));
                bytes[offset++] = (byte) (0x80 | (0x3F & (c >>> 6)));
                bytes[offset++] = (byte) (0x80 | (0x3F & c));
            } else if (offset <= limit - 4) {
                // Minimum code point represented by a surrogate pair is 0x10000, 17 bits, four UTF-8
                // bytes
                final char low;
                // ++i consumes the low surrogate, so the loop's i++ then steps past the whole
                // pair.
                if (i + 1 == sequence.length()
                    || !Character.isSurrogatePair(c, (low = sequence.charAt(++i)))) {
                    throw new UnpairedSurrogateException(i - 1, sequence.length());
                }
                int codePoint = Character.toCodePoint(c, low);
                bytes[offset++] = (byte) ((0xF << 4) | (codePoint >>> 18));
                bytes[offset++] = (byte) (0x80 | (0x3F & (codePoint >>> 12)));
                bytes[offset++] = (byte) (0x80 | (0x3F & (codePoint >>> 6)));
                bytes[offset++] = (byte) (0x80 | (0x3F & codePoint));
            } else {
                // Not enough room left; report an unpaired surrogate before the overflow.
                if ((Character.MIN_SURROGATE <= c && c <= Character.MAX_SURROGATE)
                    && (i + 1 == sequence.length()
                    || !Character.isSurrogatePair(c, sequence.charAt(i + 1)))) {
                    throw new UnpairedSurrogateException(i, sequence.length());
                }
                throw new ArrayIndexOutOfBoundsException("Failed writing " + c + " at index " + offset);
            }
        }
        return offset;
    }

    /** Returns {@code true} if {@code bytes} is a well-formed UTF-8 byte sequence. */
    public static boolean isWellFormed(byte[] bytes) {
        return processor.isValidUtf8(bytes, 0, bytes.length);
    }

    /** Returns {@code true} if the given byte array slice is a well-formed UTF-8 byte sequence. */
    public static boolean isWellFormedRange(byte[] bytes, int index, int limit) {
        return processor.isValidUtf8(bytes, index, limit);
    }

    /** Decodes a {@code byte[]} slice containing UTF-8 bytes into a {@code String}. */
    public static String decodeUtf8(byte[] bytes, int index, int size) {
        return processor.decodeString(bytes, index, size);
    }

    public static int combine2Static(int byte1, int byte2) {
        return combine2(byte1, byte2);
    }

    /**
     * Decodes {@code size} bytes of a {@code ByteBuffer} starting at {@code index} into a
     * {@code String}.
     */
    public static String decodeUtf8(ByteBuffer buffer, int index, int size)
        throws InvalidProtocolBufferException {
        Utf8Decoder decoder = processor;
        String result;
        if (buffer.hasArray()) {
            // index is relative to the buffer, whose backing array may start at a nonzero offset.
            int arrayOffset = buffer.arrayOffset();
            result = decoder.decodeString(buffer.array(), arrayOffset + index, size);
        } else {
            buffer.isDirect();
            result = Utf8Decoder.decodeBuffer(buffer, index, size);
        }
        return result;
    }

    /**
     * Returns the validation state for the last, possibly incomplete character before
     * {@code limit}, where the character starts at {@code index - 1}. Returns -1 if the bytes
     * can't be part of a valid sequence.
     */
    public static int partialState(byte[] bytes, int index, int limit) {
        // The lead byte sits just before index; limit - index counts the continuation bytes
        // already seen and must be 0 to 2.
        int state = bytes[index - 1];
        switch (limit - index) {
            case 0:
                // Values above -12 are leads past 0xF4 or ASCII, neither of which can begin an
                // incomplete sequence.
                if (state > -12) {
                    state = -1;
                }
                return state;
            case 1:
                return combine2(state, bytes[index]);
            case 2:
                return combine3(state, bytes[index], bytes[index + 1]);
            default:
                throw new AssertionError();
        }
    }

    /** Continues validation from a state returned by a prior call. */
    public static int partialEncode(int state, byte[] bytes, int index, int limit) {
        return processor.partialValidate(state, bytes, index, limit);
    }

    /** Returns the number of bytes in the UTF-8-encoded form of {@code sequence}. */
    public static int encodedLength(CharSequence sequence) {
        int charactersLength = sequence.length();
        // Starts at one byte per char; the loops add only the extra bytes.
        int utf8Length = charactersLength;
        int i = 0;

        // This loop optimizes for pure ASCII.
        while (i < charactersLength && sequence.charAt(i) < 0x80) {
            i++;
        }

        // This loop optimizes for chars less than 0x800.
        for (; i < charactersLength; i++) {
            char c = sequence.charAt(i);
            if (c < 0x800) {
                // Subtraction binds before >>>, so the sign bit of 0x7f - c is taken. Example: c =
                // 0xE9 gives -106, which adds one extra byte.
                utf8Length += 0x7f - c >>> 31; // branch free equivalent to: c < 0x80 ? 1 : 0
            } else {
                utf8Length += encodedLengthGeneral(sequence, i);
                break;
            }
        }

        if (utf8Length < charactersLength) {
            // Necessary and sufficient condition for overflow because of maximum 3x expansion
            throw new IllegalArgumentException(
                "UTF-8 length does not fit in int: " + (utf8Length + (1L << 32)));
        }
        return utf8Length;
    }

    /**
     * Returns only the extra bytes beyond one per char, counted from start.
     */
    private static int encodedLengthGeneral(CharSequence sequence, int start) {
        int charactersLength = sequence.length();
        int utf8Length = 0;
        for (int i = start; i < charactersLength; i++) {
            char c = sequence.charAt(i);
            if (c < 0x800) {
                utf8Length += 0x7f - c >>> 31; // branch free equivalent to: c < 0x80 ? 1 : 0
            } else {
                // Chars from 0x800 take three bytes, two extra. A surrogate pair is two chars in
                // four bytes, so the same two extra cover it once i++ skips the low half.
                utf8Length += 2;
                if (c >= 0xd800 && c <= 0xdfff) {
                    // Check that we have a well-formed surrogate pair.
                    int cp = Character.codePointAt(sequence, i);
                    // codePointAt returns a lone surrogate unchanged, which is below 0x10000.
                    if (cp < Character.MIN_SUPPLEMENTARY_CODE_POINT) {
                        throw new UnpairedSurrogateException(i, charactersLength);
                    }
                    i++;
                }
            }
        }
        return utf8Length;
    }

    /**
     * Combines a lead byte and two continuation bytes into a partial validation state, or returns
     * -1 if the bytes can't start a valid sequence.
     */
    public static int combine3(int byte1, int byte2, int byte3) {
        // Same limits as combine2; the third byte is shifted by 16.
        return (byte1 <= -12 && byte2 <= -65 && byte3 <= -65)
            ? byte1 ^ (byte2 << 8) ^ (byte3 << 16)
            : -1;
    }

    public static int combine3Static(int byte1, int byte2, int byte3) {
        return combine3(byte1, byte2, byte3);
    }
}
