/*
 * bind sets connecting under this object's lock before asking ConnectionTracker to bind, so a bind
 * made during an open attempt only logs. connecting is cleared on connect, on an immediate bind
 * failure (which queues StartupTask on the worker), or by ensureDisconnected. Android delivers the
 * connection callbacks on the main thread, and they only post work to the worker.
 */
package app.analytics2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import tracking.ConnectionTracker;

/**
 * The service client's connection to the measurement service: bind starts one attempt at a time;
 * the connected service, a lost one or a failed attempt reach the client on its worker.
 */
public final class ServiceConnectionListener implements ServiceConnection {
    /**
     * Used to query the binder: a matching interface in this process is used directly, and any
     * other binder is wrapped in MeasurementServiceProxy.
     */
    public static final String DESCRIPTOR = "com.google.android.gms.measurement.internal.IMeasurementService";
    public final MeasurementServiceClient client;
    /**
     * The flag is read and written under this object's lock, and volatile makes it visible to
     * readers that do not take the lock.
     */
    public volatile boolean connecting;

    public ServiceConnectionListener(MeasurementServiceClient client) {
        this.client = client;
    }

    public final void bind(Intent intent) {
        client.assertOnExecutor();
        Context context = client.module.getContext();
        synchronized (this) {
            if (connecting) {
                client.module.getLogger().getVerboseLogger().log("Connection attempt already in progress");
                return;
            }
            client.module.getLogger().getVerboseLogger().log("Using local app measurement service");
            connecting = true;
            // When bindService returns false no callback will follow, so connecting is reset here;
            // otherwise every later bind would be refused as already in progress.
            if (!ConnectionTracker.getInstance().bindService(context, intent, this, Context.BIND_AUTO_CREATE)) {
                connecting = false;
                client.module.getExecutor().execute(new StartupTask(this));
            }
        }
    }

    /**
     * Binds the measurement service of the services app.
     */
    public final void connect() {
        Intent intent = new Intent("com.google.android.gms.measurement.START").setPackage("com.google.android.gms");
        bind(intent);
    }

    public final void ensureDisconnected() {
        synchronized (this) {
            connecting = false;
        }
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        synchronized (this) {
            connecting = false;
            // connecting is already cleared before this null check, so a later bind may try again.
            if (binder == null) {
                client.module.getLogger().getErrorLogger().log("Service connected with null binder");
                return;
            }
            MeasurementService2 service;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof MeasurementService2) {
                service = (MeasurementService2) local;
            } else {
                service = new MeasurementServiceProxy(binder);
            }
            client.module.getLogger().getVerboseLogger().log("Bound to IMeasurementService interface");
            // The service is handed over on the worker. If the client already holds a service by
            // then, this connection is ignored.
            client.module.getExecutor().execute(() -> {
                if (!client.isConnected()) {
                    client.module.getLogger().getVerboseLogger().log("Connected to service");
                    client.onServiceReady(service);
                }
            });
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        // A lost service does not change connecting; the disconnect is handled on the worker by
        // ServiceBindRunnable.
        client.module.getLogger().getInfoLogger().log("Service disconnected");
        client.module.getExecutor().execute(new ServiceBindRunnable(this, name));
    }
}
