package app.ads;

import android.content.Context;
import android.os.Looper;

/**
 * Looks one entry up in the services app's ad cache service: it connects a CacheServiceClient,
 * and the first connection runs the lookup (ConnectTask). The returned future ends with the cached
 * file, or fails when the service cannot be bound or the lookup fails; the client disconnects
 * once it has ended.
 */
public final class ConnectionOwner {
    public final Object lock = new Object();
    public final Context context;
    /** Set by the first connection, which alone runs the lookup. */
    public boolean stopped;
    public CacheServiceClient client;

    public ConnectionOwner(Context context) {
        this.context = context;
    }

    public static Object getLock(ConnectionOwner owner) {
        return owner.lock;
    }

    public static boolean isStopped(ConnectionOwner owner) {
        return owner.stopped;
    }

    public static void setStopped(ConnectionOwner owner, boolean stopped) {
        owner.stopped = stopped;
    }

    public static CacheServiceClient getClient(ConnectionOwner owner) {
        return owner.client;
    }

    /** Connects and looks the session up; the future answers a ParcelableFileHolder. */
    public DelegatingFuture lookUp(CacheSession session) {
        DelegatingFuture future = new DelegatingFuture();
        synchronized (lock) {
            client = new CacheServiceClient(context, Looper.getMainLooper(),
                    new ClientConnectionCallback(this, session, future), new ConnectionFailureListener(this, future));
            client.connect();
        }
        future.addListener(this::disconnect, AdExecutors.utilityExecutor);
        return future;
    }

    public void disconnect() {
        synchronized (lock) {
            if (client != null && (client.isConnected() || client.isConnecting())) {
                client.disconnect2();
            }
        }
    }
}
