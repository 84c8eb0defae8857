/*
 * Creates a MessageDigest by algorithm name, from the given provider or, with a null provider,
 * from the most preferred installed provider that supports it.
 */
package app.ads;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.MessageDigest;

/** Makes {@link MessageDigest} instances for {@link CryptoEngineFactory}. */
public final class EngineWrapper4 implements CipherFactory {
    @Override
    public Object createCipher(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        return provider == null ? MessageDigest.getInstance(algorithm) : MessageDigest.getInstance(algorithm, provider);
    }
}
