/*
 * Relays the system's bind events for one bind of a ServiceClient. On connect it stores a broker,
 * either the local object or a proxy around the binder, under the client's broker lock, then posts
 * a status message. Disconnect clears the broker and posts message 6. Both carry the generation
 * this listener was created with.
 */
package app.common;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The ServiceConnection of one bind of a ServiceClient. The bound binder is the service broker;
 * events are tagged with the connection generation the bind had.
 */
public final class ServiceDeathListener implements ServiceConnection {
    public final ServiceClient client;
    public final int generation;

    public ServiceDeathListener(ServiceClient client, int generation) {
        this.client = client;
        this.generation = generation;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // A null binder is handled as an unavailable service with code 16, the same code
        // onNullBinding reports.
        if (binder == null) {
            ServiceClient.onServiceUnavailable(client, 16);
            return;
        }
        synchronized (ServiceClient.getBrokerLock(client)) {
            // When the broker lives in this process, queryLocalInterface hands back the object
            // itself and it is used directly. Otherwise calls go through a proxy around the
            // binder.
            IInterface local = binder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            ServiceClient.setServiceBroker(client, local instanceof GmsServiceBroker
                    ? (GmsServiceBroker) local : new GmsServiceBrokerProxy(binder));
        }
        // Sent after the lock is released; the generation lets the client tell this bind's events
        // apart from those of other binds.
        client.sendStatusMessage(0, null, generation);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        synchronized (ServiceClient.getBrokerLock(client)) {
            ServiceClient.setServiceBroker(client, null);
        }
        // Message 6 carries the generation as its first argument and 1 as its second.
        client.handler.sendMessage(client.handler.obtainMessage(6, generation, 1));
    }

    @Override
    public void onNullBinding(ComponentName name) {
        ServiceClient.onServiceUnavailable(client, 16);
    }
}
