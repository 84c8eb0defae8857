/*
 * Creates java.security.Signature objects for an algorithm name, from the given provider, or from
 * the installed providers in preference order when provider is null.
 */
package app.ads;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;

public final class SignatureFactory implements CipherFactory {

	@Override
	public Object createCipher(String str, Provider provider) throws NoSuchAlgorithmException {
		if (provider == null) {
			return Signature.getInstance(str);
		}
		return Signature.getInstance(str, provider);
	}

}
