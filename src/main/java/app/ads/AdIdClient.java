/*
 * Binds to the services app's advertising-id service and waits on a queue that the connection
 * callback fills with the service's binder. It then makes two transactions on that binder: code 1
 * replies with the id string and code 2 with the limit-tracking int. The values come back together
 * in an immutable Info. The connection is unbound both when binding fails and, through finally,
 * after the lookup. The static loading flag changes only through setLoading; the lookup itself
 * never touches it.
 */
package app.ads;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import java.io.IOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Asks the services app's advertising-id service for this app's advertising id and whether the
 * user limits ad tracking. Blocks while it binds, so it is never called on the main thread.
 */
public final class AdIdClient {
    public static final String ACTION = "app.ads.identifier.START";
    public static final String SERVICES_PACKAGE = "com.google.android.gms";
    public static final String DESCRIPTOR = "app.ads.AdIdClient.Service";

    /** True while a lookup is under way. */
    public static volatile boolean loading;

    private AdIdClient() {
    }

    /**
     * The field is volatile, so a value written here on one thread is seen by other threads that
     * read loading.
     */
    public static void setLoading(boolean isLoading) {
        loading = isLoading;
    }

    /** An advertising id and the user's ad-tracking limit. */
    public static final class Info {
        private final String id;
        private final boolean limitAdTracking;

        public Info(String id, boolean limitAdTracking) {
            this.id = id;
            this.limitAdTracking = limitAdTracking;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTracking;
        }
    }

    public static Info getAdvertisingIdInfo(Context context) throws IOException, InterruptedException {
        // Android delivers onServiceConnected on the main thread, so blocking that thread on the
        // queue below would stop the binder from ever arriving.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Calling this from your main thread can lead to deadlock");
        }
        // The connection offers its binder to this queue, which lets the calling thread wait for
        // it with a timeout.
        BlockingQueue<IBinder> bound = new LinkedBlockingQueue<>();
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                bound.offer(binder);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        Intent intent = new Intent(ACTION).setPackage(SERVICES_PACKAGE);
        // A failed bind still registers the connection, so it is released before the IOException
        // is thrown.
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            context.unbindService(connection);
            throw new IOException("Connection failure");
        }
        try {
            // Waits at most 10 seconds; a null result means no connection arrived, and it is
            // reported as an IOException.
            IBinder binder = bound.poll(10, TimeUnit.SECONDS);
            if (binder == null) {
                throw new IOException("Timed out waiting for the service connection");
            }
            BinderProxy service = new BinderProxy(binder, DESCRIPTOR);
            // Each transaction takes a fresh request parcel, and its reply is recycled once the
            // single value has been read.
            Parcel reply = service.transactAndRead(1, service.obtainRequestParcel());
            String id = reply.readString();
            reply.recycle();
            reply = service.transactAndRead(2, service.obtainRequestParcel());
            // Any nonzero int counts as limited: 1 gives true and 0 gives false.
            boolean limitAdTracking = reply.readInt() != 0;
            reply.recycle();
            return new Info(id, limitAdTracking);
        } finally {
            // Runs after success and after any exception thrown once the bind succeeded, so this
            // call does not leave the service bound.
            context.unbindService(connection);
        }
    }
}
