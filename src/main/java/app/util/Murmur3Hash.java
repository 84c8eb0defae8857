package app.util;

/**
 * An implementation of the MurmurHash3 hashing algorithm for 32 bit data.
 */
public class Murmur3Hash {
    /**
     * Creates a 32-bit hash of the input data.
     *
     * @param data the data to get a hash value for
     * @param offset starting offset for the data within the byte array; must be >= 0
     * @param length number of bytes from the data to use in the hash computation; must be >= 0
     * @param seed the "scrambler" value to use in the hashing algorithm
     *
     * @return an integer hash value which spans [0, 2^32 - 1], but is stored as a signed integer
     */
    public static int hash32(final byte[] data,
                             int offset,
                             final int length,
                             int seed) {
        // we'll handle the bytes in blocks of 4 bytes (1 integer)
        final int blocks = length & (~3);
        // The block count is length rounded down to a multiple of 4, so 11 gives 8. offset +
        // length must not exceed data.length, or indexing throws.
        final int end = offset + blocks;

        // these are the constants used when working with Murmur3 hashing
        final int mix1 = 0xCC9E2D51, mix2 = 0x1B873593;

        // while there are still full blocks left to handle
        for (int i = offset; i < end; i+=4) {
            // k is what we'll use to modify the seed as this 4-byte block is worked on
            // we do a bit mangling here to convert 4 bytes into one 32-bit integer
            int k = (data[i] & 0xFF) | ((data[i+1] & 0xFF) << 8)
                    | ((data[i+2] & 0xFF) << 16) | (data[i+3] << 24);

            // compute the current block's contribution to the hash
            k *= mix1;
            k = (k << 15) | (k >>> 17); // rotate left by 15
            k *= mix2;
            seed ^= k; // have the compressed 32-bit word influence the seed
            seed = (seed >>> 19) | (seed << 13); // another 32-bit rotation
            // This is the standard per-block step. Changing any constant or rotation changes every
            // hash value produced.
            seed = seed * 5 + 0xE6546B64;
        }

        // handle the bytes remaining when the input data isn't a multiple of 4
        int k = 0;
        // The cases fall through on purpose. A 3-byte tail mixes bytes end+2, end+1 and end, and a
        // tail of 0 skips the step.
        switch (length & 3) {
            case 3:
                k ^= (data[end + 2] & 0xFF) << 16;
            case 2:
                k ^= (data[end + 1] & 0xFF) << 8;
            case 1:
                k ^= (data[end] & 0xFF);
                k *= mix1;
                k = (k << 15) | (k >>> 17); // rotate left by 15 again
                k *= mix2;
                seed ^= k;
        }

        // final avalanche mix
        seed ^= length;
        // The final mix spreads every input bit across all 32 output bits.
        seed ^= seed >>> 16;
        seed *= 0x85EBCA6B;
        seed ^= seed >>> 13;
        seed *= 0xC2B2AE35;
        seed ^= seed >>> 16;

        // The result may be negative. Mask with 0xFFFFFFFFL to get the unsigned value.
        return seed;
    }
}
