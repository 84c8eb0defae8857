package app.api.internal;

import app.api.Api;

/**
 * Posted for a signed-out client; disconnects it, giving its class name followed by the sign-out reason.
 */
public final class DisconnectRunnable implements Runnable {
    public final ConnectionRetryCallback callback;

    public DisconnectRunnable(ConnectionRetryCallback retry) {
        callback = retry;
    }

    @Override
    public final void run() {
        ApiManager<?> manager = callback.client;
        Api.Client cli = ApiManager.getClient(manager);
        String cls = ApiManager.getClient(manager).getClass().getName();
        cli.disconnect(cls.concat(" disconnecting because it was signed out."));
    }
}
