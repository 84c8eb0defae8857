/*
 * Reacts to a service connection by starting a ConnectTask on the default executor, at most once
 * per ConnectionOwner. The owner's lock and stopped flag are shared with other code that uses the
 * same owner. The handler future is both passed to the task and watched by a FutureCanceller.
 */
package app.ads;

import android.os.Bundle;

import app.common.ServiceClient;

/**
 * Connection callback that, on the first connection, submits a {@link ConnectTask}
 * for the owner's client and links its future to the handler's cancellation.
 */
public final class ClientConnectionCallback implements ServiceClient.ConnectionCallbacks {
    public final ConnectionOwner owner;
    public final CacheSession listener;
    public final DelegatingFuture handler;

    public ClientConnectionCallback(ConnectionOwner connectionOwner, CacheSession clientListener, DelegatingFuture safeBrowsingClientTask) {
        this.owner = connectionOwner;
        this.listener = clientListener;
        this.handler = safeBrowsingClientTask;
    }

    /**
     * A suspension does nothing here, and the stopped flag is not reset.
     */
    @Override
    public final void onConnectionSuspended(int cause) {
    }

    @Override
    public final void onConnected(Bundle connectionHint) {
        // The owner's lock makes the check-and-set of the stopped flag atomic, so two connections
        // racing here cannot both submit a task.
        synchronized (ConnectionOwner.getLock(this.owner)) {
            ConnectionOwner connectionOwner = this.owner;
            if (!ConnectionOwner.isStopped(connectionOwner)) {
                // The flag is set before the client null check, so a connection that finds no
                // client still uses up the only attempt, and later onConnected calls do nothing.
                ConnectionOwner.setStopped(connectionOwner, true);
                CacheServiceClient safeBrowsingClient = ConnectionOwner.getClient(this.owner);

                // With no client, nothing is submitted and the handler is left as it is.
                if (safeBrowsingClient == null) {
                    return;
                }

                ListeningExecutorService listeningExecutorService = AdExecutors.defaultExecutor;
                CacheSession clientListener = this.listener;
                DelegatingFuture safeBrowsingClientTask = this.handler;
                ListenableFuture jVarRunnableListenableFuture = listeningExecutorService.submitRunnable(new ConnectTask(this, safeBrowsingClient, clientListener, safeBrowsingClientTask));

                DelegatingFuture safeBrowsingClientTask2 = this.handler;
                // The FutureCanceller gets both the handler and the submitted future. It runs on
                // the utility executor once the handler completes.
                safeBrowsingClientTask2.addListener(new FutureCanceller(safeBrowsingClientTask2, jVarRunnableListenableFuture), AdExecutors.utilityExecutor);
            }
        }
    }
}
