/*
 * Helpers for 16-byte blocks: doubleBlock shifts a block left by one bit with the reduction used
 * when deriving CMAC subkeys, and pad fills a short final block.
 */
package app.ads;

import java.util.Arrays;

public final class CmacUtil {
    public static byte[] doubleBlock(byte[] bArr) {
        if (bArr.length != 16) {
            throw new IllegalArgumentException("value must be a block.");
        }
        byte[] bArr2 = new byte[16];
        for (int i = 0; i < 16; i++) {
            bArr2[i] = (byte) ((bArr[i] + bArr[i]) & 254);
            if (i < 15) {
                bArr2[i] = (byte) (bArr2[i] | ((bArr[i + 1] >> 7) & 1));
            }
        }
        // An arithmetic shift turns a set top bit of byte 0 into all ones, so 135 is XORed in
        // exactly when a bit was carried out.
        bArr2[15] = (byte) (bArr2[15] ^ ((bArr[0] >> 7) & 135));
        return bArr2;
    }

    public static byte[] pad(byte[] bArr) {
        int length = bArr.length;
        if (length >= 16) {
            throw new IllegalArgumentException("x must be smaller than a block.");
        }
        byte[] copyOf = Arrays.copyOf(bArr, 16);
        // Marks the end of the data with 0x80 and leaves the rest zero; for example, 3 input bytes
        // give byte 3 as 0x80.
        copyOf[length] = Byte.MIN_VALUE;
        return copyOf;
    }
}
