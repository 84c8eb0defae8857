/*
 * Runnable that applies a connection record to an app context and then lets the context process
 * its pending work.
 */
package app.analytics2;

public final class DisconnectTask implements Runnable {
    public final AppContext owner;
    public final ConnectionRecord connection;

    public DisconnectTask(AppContext owner, ConnectionRecord connection) {
        this.owner = owner;
        this.connection = connection;
    }

    @Override
    public final void run() {
        // Applying first means the pending work sees the new connection.
        AppContext.applyConnection(this.owner, this.connection);
        this.owner.processPending();
    }
}
