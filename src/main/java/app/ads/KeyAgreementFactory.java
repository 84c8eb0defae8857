/*
 * Creates a javax.crypto KeyAgreement for the named algorithm, from the given provider or, when
 * provider is null, through the default lookup.
 */
package app.ads;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.KeyAgreement;

public final class KeyAgreementFactory implements CipherFactory {
   @Override
   public final Object createCipher(String algorithm, Provider provider) throws NoSuchAlgorithmException {
      return provider == null ? KeyAgreement.getInstance(algorithm) : KeyAgreement.getInstance(algorithm, provider);
   }
}
