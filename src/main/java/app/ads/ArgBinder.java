/*
 * Holds a service, a session key and a hash fixed at construction, and replays them as one onError
 * call on the listener passed to invoke.
 */
package app.ads;

public final class ArgBinder implements RemoteInvocation {
    public final VersionedService source;
    public final String sessionKey;
    public final String hash;

    public ArgBinder(VersionedService source, String sessionKey, String hash) {
        this.source = source;
        this.sessionKey = sessionKey;
        this.hash = hash;
    }

    @Override
    public final void invoke(Object listener) {
        // The listener is cast to ErrorCallback without a check, so any other type throws
        // ClassCastException.
        VersionedService source = this.source;
        String sessionKey = this.sessionKey;
        String hash = this.hash;
        ((ErrorCallback) listener).onError(source, sessionKey, hash);
    }
}
