package app.rpc;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * Handles the service's answers on the main looper. arg1 names the request; the data bundle holds
 * the response under "data", or "unsupported" when the service does not know the request.
 */
public final class IncomingCallback implements Handler.Callback {
  public final IpcConnection connection;

  public IncomingCallback(IpcConnection connection) {
    this.connection = connection;
  }

  @Override
  public boolean handleMessage(Message message) {
    int requestId = message.arg1;
    StringValue<?> request;
    synchronized (connection) {
      request = connection.pendingResponses.get(requestId);
      if (request == null) {
        Log.w("MessengerIpcClient", "Received response for unknown request: " + requestId);
        return true;
      }
      connection.pendingResponses.remove(requestId);
      connection.unbindIfIdle();
    }
    Bundle data = message.getData();
    if (data.getBoolean("unsupported", false)) {
      request.fail(new TouchHost(4, "Not supported by GmsCore", null));
    } else {
      request.complete(data.getBundle("data"));
    }
    return true;
  }
}
