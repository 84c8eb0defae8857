/*
 * Gives each thread its own AES cipher in ECB mode without padding, created on that thread's first
 * get; a lookup failure becomes an IllegalStateException.
 */
package app.ads;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

public final class CipherThreadLocal extends ThreadLocal {
    public static final Cipher createCipher() {
        try {
            return (Cipher) CryptoEngineFactory.ENGINE_1.getInstance("AES/ECB/NOPADDING");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final Object initialValue() {
        return createCipher();
    }
}
