/*
 * Sends a connection's queued requests. Each pass takes the connection's lock and returns if the
 * state is not 2. If the queue is empty it asks the connection to unbind if idle and returns.
 * Otherwise it takes one request, records it by id and schedules its 30-second timeout, then
 * builds and sends the message outside the lock.
 */
package app.rpc;

import android.os.Bundle;
import android.os.Message;
import android.os.RemoteException;

import java.util.concurrent.TimeUnit;

/**
 * Sends the queued requests of a bound connection, one message each, and starts each one's
 * response timer. With nothing left to send the connection unbinds once idle.
 */
public final class ServiceBroker implements Runnable {
  public final IpcConnection connection;

  public ServiceBroker(IpcConnection connection) {
    this.connection = connection;
  }

  @Override
  public void run() {
    while (true) {
      StringValue<?> request;
      synchronized (connection) {
        if (connection.state != 2) {
          return;
        }
        if (connection.pendingQueue.isEmpty()) {
          connection.unbindIfIdle();
          return;
        }
        request = connection.pendingQueue.poll();
        // The request is recorded before it is sent, so a reply or the timeout can find it by its
        // id.
        connection.pendingResponses.put(request.requestId, request);
        MessengerManager.getScheduler(connection.manager)
            .schedule(new TimeoutTask(connection, request), 30, TimeUnit.SECONDS);
      }
      Message message = Message.obtain();
      message.what = request.what;
      message.arg1 = request.requestId;
      message.replyTo = connection.incomingMessenger;
      Bundle data = new Bundle();
      data.putString("pkg", MessengerManager.getContext(connection.manager).getPackageName());
      data.putBundle("data", request.data);
      message.setData(data);
      try {
        connection.delegate.send(message);
      } catch (RemoteException e) {
        // A failed send reports code 2 (connection lost), and the next pass re-checks the state
        // before sending more.
        connection.disconnect(2, e.getMessage());
      }
    }
  }
}
