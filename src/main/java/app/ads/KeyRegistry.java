package app.ads;

import java.security.GeneralSecurityException;

/**
 * The clients of remote key services, looked up by key URI. The program adds none, so every
 * lookup is refused.
 */
public final class KeyRegistry {
    /** A remote key service's client for one key URI. */
    public interface Client {
        Object create() throws GeneralSecurityException;
    }

    private KeyRegistry() {
    }

    public static Client lookup(String keyUri) throws GeneralSecurityException {
        throw new GeneralSecurityException("no key service client for " + keyUri);
    }
}
