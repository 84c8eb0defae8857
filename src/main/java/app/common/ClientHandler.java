package app.common;

import android.app.PendingIntent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import zenririx.ConnectionResult;

/**
 * Handles the connection events of one ServiceClient on its looper. arg1 of every message is the
 * connection generation it was sent under; a message from an older generation is dropped, and a
 * callback it carries only finishes.
 * <ul>
 * <li>1, 7: a post-init or binding result to deliver (obj);</li>
 * <li>3: connecting failed with code arg2 and the resolution in obj;</li>
 * <li>4, 5: the service is unavailable (arg2); the client falls back to its own service once, if it
 * has one;</li>
 * <li>6: the connection was lost with cause arg2.</li>
 * </ul>
 */
public final class ClientHandler extends Handler {
    public final ServiceClient client;

    public ClientHandler(ServiceClient client, Looper looper) {
        super(looper);
        this.client = client;
    }

    @Override
    public void handleMessage(Message message) {
        boolean carriesCallback = message.what == 1 || message.what == 7;
        if (message.arg1 != client.connectionGeneration.get()
                || carriesCallback && !client.isConnecting()) {
            if (carriesCallback) {
                ExtractorOutput callback = (ExtractorOutput) message.obj;
                callback.cancel();
                callback.deliver();
            }
            return;
        }
        ConnectionResult result;
        switch (message.what) {
            case 1:
            case 7:
                ((ExtractorOutput) message.obj).deliver();
                return;
            case 3:
                result = new ConnectionResult(message.arg2, (PendingIntent) message.obj);
                client.connectionCallbacks.onResult(result);
                client.onConnectionFailed(result);
                return;
            case 4:
            case 5:
                ServiceClient.setLastConnectionResult(client, new ConnectionResult(message.arg2));
                if (ServiceClient.shouldRetryWithFallback(client)) {
                    client.setState(3, null);
                    return;
                }
                result = ServiceClient.getLastConnectionResult(client);
                ServiceClient.resetState(client, 1, null);
                client.connectionCallbacks.onResult(result);
                client.onConnectionFailed(result);
                return;
            case 6:
                client.setState(5, null);
                if (ServiceClient.getClientCallbacks(client) != null) {
                    ServiceClient.getClientCallbacks(client).onConnectionSuspended(message.arg2);
                }
                client.onConnectionSuspended(message.arg2);
                ServiceClient.compareAndSetState(client, 5, 1, null);
                return;
            default:
                Log.wtf("GmsClient", "Don't know how to handle message: " + message.what, new Exception());
        }
    }
}
