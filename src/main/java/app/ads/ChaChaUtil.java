package app.ads;

/** The ChaCha20 state and rounds (RFC 8439), and HChaCha20, which derives XChaCha20's subkey. */
public final class ChaChaUtil {
    /** "expand 32-byte k" as four little-endian words. */
    private static final int[] SIGMA = {0x61707865, 0x3320646e, 0x79622d32, 0x6b206574};

    private ChaChaUtil() {
    }

    public static void setConstantsAndKey(int[] state, int[] key) {
        System.arraycopy(SIGMA, 0, state, 0, 4);
        System.arraycopy(key, 0, state, 4, 8);
    }

    /** Reads the bytes as little-endian words. */
    public static int[] toIntArray(byte[] bytes) {
        int[] words = new int[bytes.length / 4];
        for (int i = 0; i < words.length; i++) {
            words[i] = (bytes[4 * i] & 0xff) | (bytes[4 * i + 1] & 0xff) << 8
                    | (bytes[4 * i + 2] & 0xff) << 16 | (bytes[4 * i + 3] & 0xff) << 24;
        }
        return words;
    }

    /** The twenty rounds, without the final addition of the input. */
    public static void rounds(int[] x) {
        for (int i = 0; i < 10; i++) {
            quarterRound(x, 0, 4, 8, 12);
            quarterRound(x, 1, 5, 9, 13);
            quarterRound(x, 2, 6, 10, 14);
            quarterRound(x, 3, 7, 11, 15);
            quarterRound(x, 0, 5, 10, 15);
            quarterRound(x, 1, 6, 11, 12);
            quarterRound(x, 2, 7, 8, 13);
            quarterRound(x, 3, 4, 9, 14);
        }
    }

    private static void quarterRound(int[] x, int a, int b, int c, int d) {
        x[a] += x[b];
        x[d] = Integer.rotateLeft(x[d] ^ x[a], 16);
        x[c] += x[d];
        x[b] = Integer.rotateLeft(x[b] ^ x[c], 12);
        x[a] += x[b];
        x[d] = Integer.rotateLeft(x[d] ^ x[a], 8);
        x[c] += x[d];
        x[b] = Integer.rotateLeft(x[b] ^ x[c], 7);
    }

    /** The 32-byte subkey of a 32-byte key and the first 16 bytes of a 24-byte nonce. */
    public static byte[] hChaCha20(byte[] key, byte[] nonce) {
        int[] state = new int[16];
        setConstantsAndKey(state, toIntArray(key));
        System.arraycopy(toIntArray(nonce), 0, state, 12, 4);
        rounds(state);
        byte[] subkey = new byte[32];
        for (int i = 0; i < 8; i++) {
            int word = state[i < 4 ? i : i + 8];
            for (int j = 0; j < 4; j++) {
                subkey[4 * i + j] = (byte) (word >>> (8 * j));
            }
        }
        return subkey;
    }
}
