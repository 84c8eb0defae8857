package app.ads;

import java.security.InvalidKeyException;

/** Base of the ChaCha20 variants: the 32-byte key as words and the initial block counter. */
public abstract class ChaChaBase {
    public final int[] key;
    public final int initialCounter;

    public ChaChaBase(byte[] key, int initialCounter) throws InvalidKeyException {
        if (key.length != 32) {
            throw new InvalidKeyException("ChaCha20 takes a 32-byte key, not " + key.length);
        }
        this.key = ChaChaUtil.toIntArray(key);
        this.initialCounter = initialCounter;
    }

    public abstract int getIvSize();

    /** The sixteen-word state for a nonce and block counter. */
    public abstract int[] initState(int[] nonce, int counter);
}
