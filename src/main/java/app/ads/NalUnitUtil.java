/*
 * Low-level H.264 bitstream helpers. findNalUnit scans data that may arrive in chunks for 00 00 01
 * start codes, carrying partial matches between calls in a three-flag array. parseSpsNalUnit and
 * parsePpsNalUnit read the leading fields of parameter sets through a NalBitReader, deriving frame
 * size and pixel aspect ratio for the SPS. unescapeStream removes emulation prevention bytes in
 * place, recording their positions in a static array that is shared across calls and guarded by
 * lock.
 */
package app.ads;

import android.util.Log;

import java.util.Arrays;

public final class NalUnitUtil {
    /**
     * Indexed by aspect_ratio_idc; values from the table length up to 254 are not covered and
     * leave the ratio at 1.0.
     */
    public static final float[] aspectRatioTable;
    public static final Object lock;
    public static final byte[] nalStartCode;
    /**
     * Grows by doubling and is never shrunk; only read or written while holding lock.
     */
    public static int[] escapePositions;

    static {
        nalStartCode = new byte[]{0, 0, 0, 1};
        aspectRatioTable = new float[]{1.0f, 1.0f, 1.0909091f, 0.90909094f, 1.4545455f, 1.2121212f, 2.1818182f, 1.8181819f, 2.909091f, 2.4242425f, 1.6363636f, 1.3636364f, 1.939394f, 1.6161616f, 1.3333334f, 1.5f, 2.0f};
        lock = new Object();
        escapePositions = new int[10];
    }

    public static SpsInfo parseSpsNalUnit(byte[] bArr, int i, int i2) {
        int unsignedExpGolombCodedInt;
        boolean z;
        NalBitReader nalBitReader = new NalBitReader(bArr, i, i2);
        int readBits = nalBitReader.readBits(8);
        int readBits2 = nalBitReader.readBits(8);
        int readBits3 = nalBitReader.readBits(8);
        int unsignedExpGolombCodedInt2 = nalBitReader.readUnsignedExpGolombCodedInt();
        // For these profile values the SPS carries chroma format, bit depths and optional scaling
        // lists before the common fields.
        if (readBits == 100 || readBits == 110 || readBits == 122 || readBits == 244 || readBits == 44 || readBits == 83 || readBits == 86 || readBits == 118 || readBits == 128 || readBits == 138) {
            int unsignedExpGolombCodedInt3 = nalBitReader.readUnsignedExpGolombCodedInt();
            int i3;
            // Chroma format 3 adds a separate colour plane flag and raises the scaling list count
            // from 8 to 12.
            if (unsignedExpGolombCodedInt3 == 3) {
                z = nalBitReader.readBit();
                i3 = 12;
                unsignedExpGolombCodedInt = unsignedExpGolombCodedInt3;
            } else {
                i3 = 8;
                unsignedExpGolombCodedInt = unsignedExpGolombCodedInt3;
                z = false;
            }
            nalBitReader.readUnsignedExpGolombCodedInt();
            nalBitReader.readUnsignedExpGolombCodedInt();
            nalBitReader.skipBit();
            if (nalBitReader.readBit()) {
                int i6 = 0;
                while (i6 < i3) {
                    if (nalBitReader.readBit()) {
                        // The first six scaling lists have 16 entries and the rest 64; deltas
                        // accumulate modulo 256, and once the next scale reaches 0 no more deltas
                        // are read for that list.
                        int i7 = i6 < 6 ? 16 : 64;
                        int i8 = 8;
                        int i9 = 8;
                        for (int i10 = 0; i10 < i7; i10++) {
                            if (i9 != 0) {
                                i9 = (nalBitReader.readSignedExpGolombCodedInt() + i8 + 256) % 256;
                            }
                            if (i9 != 0) {
                                i8 = i9;
                            }
                        }
                    }
                    i6++;
                }
            }
        } else {
            // Other profiles imply chroma format 1 without it being coded.
            unsignedExpGolombCodedInt = 1;
            z = false;
        }
        // Stored with the coded offset of 4 added back.
        int unsignedExpGolombCodedInt4 = nalBitReader.readUnsignedExpGolombCodedInt() + 4;
        int unsignedExpGolombCodedInt5 = nalBitReader.readUnsignedExpGolombCodedInt();
        int i11 = 0;
        boolean z2 = false;
        if (unsignedExpGolombCodedInt5 == 0) {
            i11 = nalBitReader.readUnsignedExpGolombCodedInt() + 4;
        } else if (unsignedExpGolombCodedInt5 == 1) {
            z2 = nalBitReader.readBit();
            nalBitReader.readSignedExpGolombCodedInt();
            nalBitReader.readSignedExpGolombCodedInt();
            int unsignedExpGolombCodedInt6 = (int) nalBitReader.readUnsignedExpGolombCodedInt();
            for (int i12 = 0; i12 < unsignedExpGolombCodedInt6; i12++) {
                nalBitReader.readUnsignedExpGolombCodedInt();
            }
            unsignedExpGolombCodedInt5 = 1;
        }
        int unsignedExpGolombCodedInt7 = nalBitReader.readUnsignedExpGolombCodedInt();
        nalBitReader.skipBit();
        // Width in pixels is macroblocks times 16. Example: a coded value of 119 gives 120 * 16 =
        // 1920.
        int unsignedExpGolombCodedInt8 = (nalBitReader.readUnsignedExpGolombCodedInt() + 1) * 16;
        int unsignedExpGolombCodedInt9 = nalBitReader.readUnsignedExpGolombCodedInt();
        boolean readBit = nalBitReader.readBit();
        // Height doubles when frames are not macroblock-only, since map units are then field
        // pairs. Example: frame-only with a coded value of 67 gives 68 * 16 = 1088.
        int i13 = (2 - (readBit ? 1 : 0)) * (unsignedExpGolombCodedInt9 + 1) * 16;
        if (!readBit) {
            // The adaptive frame/field flag exists only when frames are not macroblock-only.
            nalBitReader.skipBit();
        }
        nalBitReader.skipBit();
        if (nalBitReader.readBit()) {
            int unsignedExpGolombCodedInt10 = nalBitReader.readUnsignedExpGolombCodedInt();
            int unsignedExpGolombCodedInt11 = nalBitReader.readUnsignedExpGolombCodedInt();
            int unsignedExpGolombCodedInt12 = nalBitReader.readUnsignedExpGolombCodedInt();
            int unsignedExpGolombCodedInt13 = nalBitReader.readUnsignedExpGolombCodedInt();
            // Crop offsets are given in units that depend on chroma subsampling and field coding
            int cropUnitX = 1;
            int cropUnitY = 2 - (readBit ? 1 : 0);
            // Chroma format 0 keeps unit 1 horizontally; 1 and 2 use 2 horizontally and 3 uses 1;
            // only format 1 doubles the vertical unit.
            if (unsignedExpGolombCodedInt != 0) {
                cropUnitX = unsignedExpGolombCodedInt == 3 ? 1 : 2;
                if (unsignedExpGolombCodedInt == 1) {
                    cropUnitY *= 2;
                }
            }
            unsignedExpGolombCodedInt8 -= (unsignedExpGolombCodedInt10 + unsignedExpGolombCodedInt11) * cropUnitX;
            // Example: 1088 rows, 4:2:0 frame coding, bottom crop 4 gives 1088 - 4 * 2 = 1080.
            i13 -= (unsignedExpGolombCodedInt12 + unsignedExpGolombCodedInt13) * cropUnitY;
        }
        float f = 1.0f;
        // The second bit is only read when the first is set, so the aspect ratio flag is consumed
        // only when the VUI section is present.
        if (nalBitReader.readBit() && nalBitReader.readBit()) {
            int readBits4 = nalBitReader.readBits(8);
            if (readBits4 == 255) {
                int readBits5 = nalBitReader.readBits(16);
                int readBits6 = nalBitReader.readBits(16);
                // A zero width or height in the explicit ratio leaves the ratio at 1.0 rather than
                // dividing by zero.
                if (readBits5 != 0 && readBits6 != 0) {
                    f = (float) readBits5 / readBits6;
                }
            } else if (readBits4 < aspectRatioTable.length) {
                f = aspectRatioTable[readBits4];
            } else {
                Log.w("NalUnitUtil", "Unexpected aspect_ratio_idc value: " + readBits4);
            }
        }
        return new SpsInfo(readBits, readBits2, readBits3, unsignedExpGolombCodedInt2, unsignedExpGolombCodedInt7, unsignedExpGolombCodedInt8, i13, f, z, readBit, unsignedExpGolombCodedInt4, unsignedExpGolombCodedInt5, i11, z2);
    }

    /**
     * Returns the offset of the first 0 of the next 00 00 01 start code in the range from i up to
     * i2, or i2 if none is found. The flags record whether the previous chunk ended with 00 00 01,
     * with 00 00, or with 00, so a code split across calls is still found; its offset is then
     * negative relative to i.
     */
    public static int findNalUnit(byte[] bArr, int i, int i2, boolean[] zArr) {
        boolean z = true;
        int i3 = i2 - i;
        // The end must not come before the start; an empty range returns at once without touching
        // the flags.
        Checks.checkArgument(i3 >= 0);
        if (i3 == 0) {
            return i2;
        }
        if (zArr[0]) {
            resetPrefixFlags(zArr);
            // Example: the previous chunk ended in 00 00 01, so this chunk at i = 0 yields -3.
            return i - 3;
        } else if (i3 > 1 && zArr[1] && bArr[i] == 1) {
            resetPrefixFlags(zArr);
            return i - 2;
        } else if (i3 > 2 && zArr[2] && bArr[i] == 0 && bArr[i + 1] == 1) {
            resetPrefixFlags(zArr);
            return i - 1;
        } else {
            // The last byte is excluded from the scan, so a code ending exactly there is reported
            // by the next call through flag 0.
            int i5 = i2 - 1;
            // Step by three; a byte that is neither 0 nor 1 rules out a start code covering it
            for (int i6 = i + 2; i6 < i5; i6 += 3) {
                byte b = bArr[i6];
                if ((b & 254) == 0) {
                    int i7 = i6 - 2;
                    if (bArr[i7] == 0 && bArr[i6 - 1] == 0 && b == 1) {
                        resetPrefixFlags(zArr);
                        return i7;
                    }
                    // Steps back so the loop increment resumes one byte past the checked position,
                    // covering the codes this byte could belong to.
                    i6 = i7;
                }
            }
            // Each flag is computed from the chunk's tail, reaching back into the previous chunk's
            // flags when the chunk is shorter than three bytes.
            zArr[0] = i3 > 2 ? bArr[i2 - 3] == 0 && bArr[i2 - 2] == 0 && bArr[i5] == 1 : i3 == 2 ? zArr[2] && bArr[i2 - 2] == 0 && bArr[i5] == 1 : zArr[1] && bArr[i5] == 1;
            zArr[1] = i3 > 1 ? bArr[i2 - 2] == 0 && bArr[i5] == 0 : zArr[2] && bArr[i5] == 0;
            if (bArr[i5] != 0) {
                z = false;
            }
            zArr[2] = z;
            return i2;
        }
    }

    public static PpsInfo parsePpsNalUnit(byte[] bArr, int i, int i2) {
        NalBitReader nalBitReader = new NalBitReader(bArr, 4, i2);
        int unsignedExpGolombCodedInt = nalBitReader.readUnsignedExpGolombCodedInt();
        int unsignedExpGolombCodedInt2 = nalBitReader.readUnsignedExpGolombCodedInt();
        nalBitReader.skipBit();
        // Reads the PPS and SPS ids, skips one flag and returns the next flag.
        return new PpsInfo(unsignedExpGolombCodedInt, unsignedExpGolombCodedInt2, nalBitReader.readBit());
    }

    public static void resetPrefixFlags(boolean[] zArr) {
        zArr[0] = false;
        zArr[1] = false;
        zArr[2] = false;
    }

    /**
     * Rewrites the first i bytes in place, turning each 00 00 03 into 00 00, and returns the new
     * length. Example: 00 00 03 01 records one position at 0, then compacts to 00 00 01 and
     * returns 3.
     */
    public static int unescapeStream(byte[] bArr, int i) {
        int i4;
        // The lock guards the shared escapePositions array, so concurrent calls run one at a time.
        synchronized (lock) {
            int i2 = 0;
            int i3 = 0;
            while (i2 < i) {
                // Find the next 0x000003 emulation prevention sequence
                while (true) {
                    if (i2 < i - 2) {
                        if (bArr[i2] != 0 || bArr[i2 + 1] != 0 || bArr[i2 + 2] != 3) {
                            i2++;
                            continue;
                        }
                    } else {
                        i2 = i;
                    }
                    break;
                }
                if (i2 < i) {
                    int[] iArr2 = escapePositions;
                    int length = iArr2.length;
                    if (length <= i3) {
                        escapePositions = Arrays.copyOf(iArr2, length + length);
                    }
                    escapePositions[i3] = i2;
                    // Skipping all three bytes keeps the 03 and the byte after it from starting a
                    // new match.
                    i2 += 3;
                    i3++;
                }
            }
            // Each escape removes exactly one byte, so the new length is the old one minus the
            // count.
            i4 = i - i3;
            int i5 = 0;
            int i6 = 0;
            for (int i7 = 0; i7 < i3; i7++) {
                int i8 = escapePositions[i7] - i5;
                System.arraycopy(bArr, i5, bArr, i6, i8);
                int i9 = i6 + i8;
                int i10 = i9 + 1;
                bArr[i9] = 0;
                // Writes the two zeros kept from the escape sequence and moves the read position
                // past all three source bytes.
                i6 = i10 + 1;
                bArr[i10] = 0;
                i5 += i8 + 3;
            }
            // Copies the tail after the last escape; the whole array is copied when no escape was
            // found.
            System.arraycopy(bArr, i5, bArr, i6, i4 - i6);
        }
        return i4;
    }
}
