/*
 * Immutable holder that groups six service references so they can be passed around as one object.
 */
package ads;

import app.ads.ClearcutLoggerHolder;
import app.ads.ConfigSource3;
import app.ads.KeyExchange;
import app.ads.ReadinessUtil;
import app.ads.SessionHolder;
import app.ads.SessionKeyStore;

/** Bundle of core services. */
public final class ServiceBundle {
    public final ConfigSource3 config;
    public final ReadinessUtil cipher;
    public final SessionHolder signer;
    public final ClearcutLoggerHolder verifier;
    public final KeyExchange keyExchange;
    public final SessionKeyStore sessionKeys;

    /**
     * Each argument is stored by reference in a final field, so the bundle shares the caller's
     * instances rather than copying them and cannot be repointed later.
     */
    public ServiceBundle(ConfigSource3 config, ReadinessUtil cipher, SessionHolder signer,
                         ClearcutLoggerHolder verifier, KeyExchange keyExchange,
                         SessionKeyStore sessionKeys, byte[] placeholder) {
        this.config = config;
        this.cipher = cipher;
        this.signer = signer;
        this.verifier = verifier;
        this.keyExchange = keyExchange;
        this.sessionKeys = sessionKeys;
    }
}
