/*
 * Checks a byte range as UTF-8 using signed Java bytes. It returns 0 when the range ends on a
 * complete valid sequence, -1 when it is malformed, and any other value when a sequence is cut off
 * at limit.
 */
package app.measurement;

import app.ads.Utf8;


public final class Utf8Decoder extends ByteRangeComparator {
    @Override
    public final int compareBytes(int state, byte[] bytes, int start, int limit) {
        // skip the leading ASCII bytes
        while (start < limit && bytes[start] >= 0) {
            start++;
        }
        if (start < limit) {
            while (start < limit) {
                int nextcheck = start + 1;
                byte byte_ = bytes[start];
                if (byte_ < 0) {
                    // Below -32 is a two-byte lead (0xC0 to 0xDF). Leads under -62 (0x80 to 0xC1)
                    // are continuation or overlong bytes and are rejected, and the next byte must
                    // be a continuation byte, at most -65 (0xBF).
                    if (byte_ < -32) {
                        if (nextcheck >= limit) {
                            return byte_;
                        }
                        if (byte_ < -62 || bytes[nextcheck] > -65) {
                            return -1;
                        }
                        start = nextcheck + 1;
                    } else if (byte_ < -16) {
                        if (nextcheck < limit - 1) {
                            int nextcheck2 = nextcheck + 1;
                            byte byte3 = bytes[nextcheck];
                            // A three-byte lead of 0xE0 needs a second byte of at least 0xA0 to
                            // rule out overlong forms, and 0xED needs one below 0xA0 to rule out
                            // surrogates.
                            if (byte3 > -65 ||
                                    (byte_ == -32 && byte3 < -96) ||
                                    (byte_ == -19 && byte3 >= -96)
                                    || bytes[nextcheck2] > -65) {
                                return -1;
                            }
                            start = nextcheck2 + 1;
                        } else {
                            return Utf8.partialState(bytes, nextcheck, limit);
                        }
                    } else if (nextcheck >= limit - 2) {
                        return Utf8.partialState(bytes, nextcheck, limit);
                    } else {
                        int nextcheck2 = nextcheck + 1;
                        int byte3 = bytes[nextcheck];
                        // The shift is 0 only for valid pairs of lead and second byte: F0 90 gives
                        // 0 and passes, F0 80 gives -16 >> 30 = -1 (overlong), and F4 90 gives
                        // 0x40000000 >> 30 = 1 (above U+10FFFF).
                        if (byte3 > -65 || (byte_ << 28) + (byte3 + 112) >> 30 != 0 || bytes[nextcheck2] > -65 || bytes[nextcheck2 + 1] > -65) {
                            return -1;
                        }
                        start = nextcheck2 + 2;
                    }
                } else {
                    start = nextcheck;
                }
            }
            return 0;
        }
        return 0;
    }
}
