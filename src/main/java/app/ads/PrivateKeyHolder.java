package app.ads;

import java.security.interfaces.ECPrivateKey;

/**
 * Holds an elliptic-curve private key.
 */
public final class PrivateKeyHolder {
    /**
     * The key is stored exactly as passed in, with no checks.
     */
    public final ECPrivateKey key;

    public PrivateKeyHolder(ECPrivateKey key) {
        this.key = key;
    }
}
