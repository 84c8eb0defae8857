/*
 * Creates a KeyFactory by algorithm name, from the given provider or, with a null provider, from
 * the most preferred installed provider that supports it.
 */
package app.ads;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.KeyFactory;

/** Makes {@link KeyFactory} instances for {@link CryptoEngineFactory}. */
public final class EngineWrapper7 implements CipherFactory {
    @Override
    public Object createCipher(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        return provider == null ? KeyFactory.getInstance(algorithm) : KeyFactory.getInstance(algorithm, provider);
    }
}
