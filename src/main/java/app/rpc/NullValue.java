/*
 * Runs after the service is bound. Under the connection's lock, it wraps the binder in a
 * Completer, moves the connection from state 1 to state 2 and sends the queued requests. A null
 * binder, or one that Completer rejects, disconnects the connection instead.
 */
package app.rpc;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * Takes up the binder of a connection that was binding: the queued requests are then sent.
 */
public final class NullValue implements Runnable {
  public final IpcConnection connection;
  public final IBinder binder;

  public NullValue(IpcConnection connection, IBinder binder) {
    this.connection = connection;
    this.binder = binder;
  }

  @Override
  public void run() {
    synchronized (connection) {
      // In any state other than 1 the connection is no longer waiting for a binder, so a binder
      // that arrives late is ignored.
      if (connection.state != 1) {
        return;
      }
      if (binder == null) {
        connection.disconnect(0, "Null service connection");
        return;
      }
      try {
        connection.delegate = new Completer(binder);
      } catch (RemoteException e) {
        connection.disconnect(0, e.getMessage());
        return;
      }
      connection.state = 2;
      connection.drainQueue();
    }
  }
}
