package app.ads;

import java.security.GeneralSecurityException;

/**
 * Keyed computation over raw byte arrays. Failures surface as GeneralSecurityException.
 */
public interface MacFunction {
    /**
     * Computes a result from the given key and data.
     *
     * @param key Key to be used
     * @param data Data to be processed
     * @return the computed bytes
     */
    public byte[] compute(byte[] key, byte[] data) throws GeneralSecurityException;
}
