/*
 * Creates a Mac by algorithm name, from the given provider or, with a null provider, from the most
 * preferred installed provider that supports it.
 */
package app.ads;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.Mac;

/** Makes {@link Mac} instances for {@link CryptoEngineFactory}. */
public final class EngineWrapper2 implements CipherFactory {
    @Override
    public Object createCipher(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        return provider == null ? Mac.getInstance(algorithm) : Mac.getInstance(algorithm, provider);
    }
}
