/*
 * Computes a Poly1305 one-time authenticator tag over a byte array. Key bytes 0 to 15 become the
 * clamped multiplier r, split into five 26-bit limbs, and bytes 16 to 31 are added at the end.
 * Each 16-byte block, with a 1 byte appended, is added to the accumulator h, which is then
 * multiplied by r modulo 2^130 - 5. A branch-free final reduction selects the fully reduced h
 * before the pad is added and 16 little-endian bytes are written.
 */
package app.ads;

import java.util.Arrays;

public final class Poly1305Mac {
    /**
     * Writes the low 32 bits of j into four bytes starting at index i, least significant byte
     * first; any higher bits are discarded.
     */
    public static void writeLe32(byte[] bArr, long j, int i) {
        int i2 = 0;
        while (i2 < 4) {
            bArr[i + i2] = (byte) (int) (0xffL & j);
            i2++;
            j >>= 8;
        }
    }

    // Poly1305 tag of data under a 32-byte one-time key, computed with 26-bit limbs.
    public static byte[] computeMac(byte[] key, byte[] data) {
        // Limbs start at byte offsets 0, 3, 6, 9 and 12 with shifts 0, 2, 4, 6 and 8, so limb k
        // covers bits 26k to 26k+25. For example, limb 1 starts at 3*8+2 = 26. The masks that
        // follow apply the standard Poly1305 clamping of r.
        long r0 = loadLimb(key, 0, 0);
        long r1 = loadLimb(key, 3, 2) & 0x3ffff03L;
        long r2 = loadLimb(key, 6, 4) & 0x3ffc0ffL;
        long r3 = loadLimb(key, 9, 6) & 0x3f03fffL;
        long r4 = loadLimb(key, 12, 8) & 0xfffffL;
        // Because 2^130 is congruent to 5 modulo the prime, product terms that land at 2^130 or
        // above reappear, multiplied by 5, in the lower limbs through these s values.
        long s1 = r1 * 5L;
        long s2 = r2 * 5L;
        long s3 = r3 * 5L;
        long s4 = r4 * 5L;
        // Seventeen bytes hold up to 16 data bytes plus the appended 1 byte.
        byte[] block = new byte[17];
        long h2 = 0L;
        long h1 = 0L;
        long h3 = 0L;
        long h4 = 0L;
        long h0 = 0L;
        int i = 0;
        while (true) {
            int length = data.length;
            if (i >= length) {
                break;
            }
            // A 20-byte input runs two blocks: 16 bytes, then 4 bytes with the 1 at index 4 and
            // zeros after it. Empty data skips the loop and leaves h at zero, so the tag equals
            // key bytes 16 to 31.
            int min = Math.min(16, length - i);
            System.arraycopy(data, i, block, 0, min);
            block[min] = 1;
            if (min != 16) {
                min++;
                Arrays.fill(block, min, 17, (byte) 0);
            }
            long m0 = h0 + loadLimb(block, 0, 0);
            long m1 = h1 + loadLimb(block, 3, 2);
            long m2 = h2 + loadLimb(block, 6, 4);
            long m3 = h3 + loadLimb(block, 9, 6);
            // The shift by 24 places block[16] at bit 128, because limb 4 starts at bit 104. A
            // full block's appended 1 lands there.
            long m4 = h4 + (loadLimb(block, 12, 8) | block[16] << 24);
            // Schoolbook product of h and r, using s for the wrapped terms. Each d adds in the
            // bits above 26 of the previous d as a carry.
            long d0 = m0 * r0 + m1 * s4 + m2 * s3 + m3 * s2 + m4 * s1;
            long d1 = m0 * r1 + m1 * r0 + m2 * s4 + m3 * s3 + m4 * s2 + (d0 >> 26);
            long d2 = m0 * r2 + m1 * r1 + m2 * r0 + m3 * s4 + m4 * s3 + (d1 >> 26);
            long d3 = m0 * r3 + m1 * r2 + m2 * r1 + m3 * r0 + m4 * s4 + (d2 >> 26);
            long d4 = m0 * r4 + m1 * r3 + m2 * r2 + m3 * r1 + m4 * r0 + (d3 >> 26);
            h4 = d4 & 0x3ffffffL;
            // The part of d4 above 26 bits lies at 2^130 or higher, so it is folded back into limb
            // 0 multiplied by 5, and the carry out of limb 0 goes into limb 1.
            long carry = (d0 & 0x3ffffffL) + (d4 >> 26) * 5L;
            h0 = carry & 0x3ffffffL;
            h1 = (d1 & 0x3ffffffL) + (carry >> 26);
            i += 16;
            h3 = d3 & 0x3ffffffL;
            h2 = d2 & 0x3ffffffL;
        }
        // After the loop, one more carry chain brings every limb to 26 bits, and the carry out of
        // limb 4 is again added to limb 0 multiplied by 5.
        long t2 = h2 + (h1 >> 26);
        long n2 = t2 & 0x3ffffffL;
        long t3 = h3 + (t2 >> 26);
        long n3 = t3 & 0x3ffffffL;
        long t4 = h4 + (t3 >> 26);
        long n4 = t4 & 0x3ffffffL;
        long t0 = h0 + (t4 >> 26) * 5L;
        long n0 = t0 & 0x3ffffffL;
        long n1 = (h1 & 0x3ffffffL) + (t0 >> 26);
        // g = h + 5 - 2^130; use g when it is not negative, otherwise h
        long g0 = n0 + 5L;
        long g1 = (g0 >> 26) + n1;
        long g2 = n2 + (g1 >> 26);
        long g3 = n3 + (g2 >> 26);
        // -67108864 is -2^26; at limb 4, whose base is 2^104, this subtracts 2^130.
        long g4 = n4 + (g3 >> 26) + -67108864L;
        // The sign bit of g4 spreads to all ones when g is negative, which selects h; otherwise
        // the mask is all zeros and selects g. This avoids a branch that depends on the data.
        long select = g4 >> 63;
        long keep = ~select;
        long f1 = n1 & select | g1 & 0x3ffffffL & keep;
        long f2 = n2 & select | g2 & 0x3ffffffL & keep;
        long f3 = n3 & select | g3 & 0x3ffffffL & keep;
        // The 130-bit value is repacked into 32-bit words, and the pad words from key bytes 16 to
        // 31 are added with each carry passed to the next word. The carry past 128 bits is
        // dropped, so the result is taken modulo 2^128.
        long w0 = ((n0 & select | g0 & 0x3ffffffL & keep | f1 << 26) & 0xffffffffL) + fromLittleEndian(key, 16);
        long w1 = ((f1 >> 6 | f2 << 20) & 0xffffffffL) + fromLittleEndian(key, 20) + (w0 >> 32);
        long w2 = ((f2 >> 12 | f3 << 14) & 0xffffffffL) + fromLittleEndian(key, 24) + (w1 >> 32);
        long pad3 = fromLittleEndian(key, 28);
        byte[] mac = new byte[16];
        writeLe32(mac, w0 & 0xffffffffL, 0);
        writeLe32(mac, w1 & 0xffffffffL, 4);
        writeLe32(mac, w2 & 0xffffffffL, 8);
        writeLe32(mac, (((g4 & keep | n4 & select) << 8 | f3 >> 18) & 0xffffffffL) + pad3 + (w2 >> 32) & 0xffffffffL, 12);
        return mac;
    }

    /**
     * Reads four bytes at i as an unsigned little-endian 32-bit value; for example, bytes 01 00 00
     * 00 give 1.
     */
    public static long fromLittleEndian(byte[] bArr, int i) {
        int low = bArr[i] & 0xff | (bArr[i + 1] & 0xff) << 8 | (bArr[i + 2] & 0xff) << 16;
        return ((bArr[i + 3] & 0xff) << 24 | low) & 0xffffffffL;
    }

    public static long loadLimb(byte[] bArr, int i, int shift) {
        // Shifting the 32-bit word and keeping 26 bits lets a limb start partway through a byte.
        return fromLittleEndian(bArr, i) >> shift & 0x3ffffffL;
    }
}
