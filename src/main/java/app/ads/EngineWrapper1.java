/*
 * Creates a Cipher by transformation name for the crypto engine factory. It takes it from the
 * given provider or, when the provider is null, from the most preferred installed provider that
 * supports it.
 */
package app.ads;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

/** Makes {@link Cipher} instances for {@link CryptoEngineFactory}. */
public final class EngineWrapper1 implements CipherFactory {
    @Override
    public Object createCipher(String algorithm, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        return provider == null ? Cipher.getInstance(algorithm) : Cipher.getInstance(algorithm, provider);
    }
}
