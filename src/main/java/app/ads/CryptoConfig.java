/*
 * Registers the AEAD wrapper and key managers with the Registry when the class initializes, and
 * exposes three deprecated templates that all refer to one KeyTemplate. A registration failure
 * during initialization is rethrown as ExceptionInInitializerError, so the class can't be used
 * afterwards.
 */
package app.ads;

import java.security.GeneralSecurityException;

public final class CryptoConfig {
    @Deprecated
    public static final KeyTemplate primaryTemplate;
    @Deprecated
    public static final KeyTemplate secondaryTemplate;
    @Deprecated
    public static final KeyTemplate tertiaryTemplate;

    static {
        new AesCtrHmacAeadKeyManager();
        KeyTemplate create = KeyTemplate.create();
        // The three fields share one instance, so each compares identical to the others.
        primaryTemplate = create;
        secondaryTemplate = create;
        tertiaryTemplate = create;
        try {
            registerAll();
        } catch (GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static void registerAll() throws GeneralSecurityException {
        // The wrapper is registered before the key managers.
        Registry.registerWrapper(new AeadWrapper());
        Registry.register(new AesCtrHmacAeadKeyManager(), true);
        Registry.register(new XChaCha20Poly1305KeyManager(), true);
        // In FIPS mode the method returns here, so the ECIES public key manager is not registered.
        if (FipsMode.isEnabled()) {
            return;
        }
        Registry.register(new EciesAeadHkdfPublicKeyManager(), true);
    }
}
