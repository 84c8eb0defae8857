/*
 * Decodes UTF-8 through the platform charset and validates it piece by piece: partialValidate
 * checks the bytes from index to limit and returns a state that the next call starts from. A
 * pending state is first finished with the new bytes, then whole characters are checked in a loop.
 * A character cut off by limit is saved as a state instead of failing, so input split across
 * buffers is judged once its last byte arrives; 0 means everything seen so far is complete and
 * valid.
 */
package app.ads;

import java.nio.charset.StandardCharsets;

/**
 * Decoder on plain array reads. The validation state is 0 between characters, -1 after a
 * malformed sequence, and otherwise the bytes seen of an unfinished character packed as
 * {@link Utf8#combine2} and {@link Utf8#combine3} pack them.
 */
public final class DefaultUtf8Decoder extends Utf8Decoder {
    /** Malformed sequences come out as U+FFFD; callers that must reject them validate first. */
    @Override
    public String decodeString(byte[] bytes, int index, int size) {
        // OR-ing index, size and the remaining length is negative if any one of them is: length
        // 10, index 4, size 8 gives 10 - 4 - 8 = -2 and throws.
        if ((index | size | (bytes.length - index - size)) < 0) {
            throw new ArrayIndexOutOfBoundsException(
                    String.format("buffer length=%d, index=%d, size=%d", bytes.length, index, size));
        }
        return new String(bytes, index, size, StandardCharsets.UTF_8);
    }

    @Override
    public int partialValidate(int state, byte[] bytes, int index, int limit) {
        // With a pending character and no new bytes, the state is returned unchanged.
        if (state != 0) {
            if (index >= limit) {
                return state;
            }
            byte byte1 = (byte) state;
            // Signed lead bytes below -32 (0xE0) start two-byte characters, below -16 (0xF0)
            // three-byte ones, and the rest four-byte ones; below -62 (0xC2) is never a valid
            // lead.
            if (byte1 < -32) {
                // A two-byte character needs one more byte.
                if (byte1 < -62 || !Utf8Checker.isContinuation(bytes[index++])) {
                    return -1;
                }
            } else if (byte1 < -16) {
                byte byte2 = (byte) ~(state >> 8);
                // A zero here means only the lead was stored, so the second byte is taken from the
                // buffer, and the state is saved again if the buffer then ends.
                if (byte2 == 0) {
                    byte2 = bytes[index++];
                    if (index >= limit) {
                        return Utf8.combine2(byte1, byte2);
                    }
                }
                if (!threeByteTailValid(byte1, byte2, bytes[index++])) {
                    return -1;
                }
            } else {
                byte byte2 = (byte) ~(state >> 8);
                byte byte3 = 0;
                if (byte2 == 0) {
                    byte2 = bytes[index++];
                    if (index >= limit) {
                        return Utf8.combine2(byte1, byte2);
                    }
                } else {
                    byte3 = (byte) (state >> 16);
                }
                if (byte3 == 0) {
                    byte3 = bytes[index++];
                    if (index >= limit) {
                        return Utf8.combine3(byte1, byte2, byte3);
                    }
                }
                if (!fourByteTailValid(byte1, byte2, byte3, bytes[index++])) {
                    return -1;
                }
            }
        }
        // ASCII bytes are skipped; a multi-byte lead needs enough bytes left, or the unfinished
        // character becomes the returned state.
        while (index < limit) {
            byte byte1 = bytes[index++];
            if (byte1 >= 0) {
                continue;
            }
            int left = limit - index;
            if (byte1 < -32) {
                if (left < 1) {
                    // A valid two-byte lead as the last byte is returned as the state itself; an
                    // invalid one gives -1.
                    return byte1 < -62 ? -1 : byte1;
                }
                if (byte1 < -62 || !Utf8Checker.isContinuation(bytes[index++])) {
                    return -1;
                }
            } else if (byte1 < -16) {
                if (left < 2) {
                    return Utf8.partialState(bytes, index, limit);
                }
                if (!threeByteTailValid(byte1, bytes[index++], bytes[index++])) {
                    return -1;
                }
            } else {
                if (left < 3) {
                    return Utf8.partialState(bytes, index, limit);
                }
                if (!fourByteTailValid(byte1, bytes[index++], bytes[index++], bytes[index++])) {
                    return -1;
                }
            }
        }
        return 0;
    }

    private static boolean threeByteTailValid(byte byte1, byte byte2, byte byte3) {
        // Following UTF-8: after 0xE0 the second byte must be at least 0xA0 (no overlong forms),
        // and after 0xED below 0xA0 (no surrogates).
        return Utf8Checker.isContinuation(byte2)
                && !(byte1 == (byte) 0xE0 && byte2 < (byte) 0xA0)
                && !(byte1 == (byte) 0xED && byte2 >= (byte) 0xA0)
                && Utf8Checker.isContinuation(byte3);
    }

    private static boolean fourByteTailValid(byte byte1, byte byte2, byte byte3, byte byte4) {
        // Following UTF-8: the lead is at most 0xF4, after 0xF0 the second byte is at least 0x90,
        // and after 0xF4 below 0x90, which keeps code points within U+10FFFF.
        return byte1 <= (byte) 0xF4
                && Utf8Checker.isContinuation(byte2)
                && !(byte1 == (byte) 0xF0 && byte2 < (byte) 0x90)
                && !(byte1 == (byte) 0xF4 && byte2 >= (byte) 0x90)
                && Utf8Checker.isContinuation(byte3)
                && Utf8Checker.isContinuation(byte4);
    }
}
