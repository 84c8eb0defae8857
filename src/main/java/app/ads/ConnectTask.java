/*
 * Holds what one lookup needs. When run, it asks the client's cache service for the session's
 * cached ad and passes either the answer or the failure to the future.
 */
package app.ads;

import android.os.DeadObjectException;

/** Runs one cache lookup on the connected cache service and ends the future with its answer. */
public final class ConnectTask implements Runnable {
    public final ClientConnectionCallback callback;
    public final CacheServiceClient client;
    public final CacheSession session;
    public final DelegatingFuture future;

    public ConnectTask(ClientConnectionCallback callback, CacheServiceClient client, CacheSession session, DelegatingFuture future) {
        this.callback = callback;
        this.client = client;
        this.session = session;
        this.future = future;
    }

    @Override
    public final void run() {
        try {
            // If getting the service or the lookup throws, the future gets the exception instead,
            // so it ends either way.
            future.setResult(client.getCacheService().getCachedAd(session));
        } catch (DeadObjectException | RuntimeException e) {
            AdLog.error("Unable to obtain a cache service instance.", e);
            future.setException(e);
        }
    }
}
