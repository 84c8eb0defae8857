package app.rpc;

/**
 * A lost service fails every queued and awaiting request of the connection.
 */
public final class ClientTracker implements Runnable {
  public final IpcConnection connection;

  public ClientTracker(IpcConnection connection) {
    this.connection = connection;
  }

  @Override
  public void run() {
    connection.disconnect(2, "Service disconnected");
  }
}
