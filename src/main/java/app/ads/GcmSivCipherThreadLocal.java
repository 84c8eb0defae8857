package app.ads;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

/**
 * Thread-local storage for AES/GCM-SIV cipher instances.
 */
public final class GcmSivCipherThreadLocal extends ThreadLocal {

    /**
     * Creates a new AES/GCM-SIV/NoPadding cipher instance.
     *
     * @return A new cipher instance
     * @throws IllegalStateException if the cipher cannot be created
     */
    public static final Cipher newCipher() {
        try {
            return (Cipher) CryptoEngineFactory.ENGINE_1.getInstance("AES/GCM-SIV/NoPadding");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final Object initialValue() {
        return newCipher();
    }
}
