/*
 * Runnable that reports a component's disconnection to the owner's client through
 * MeasurementServiceClient.onServiceDisconnected.
 */
package app.analytics2;

import android.content.ComponentName;

public final class ServiceBindRunnable implements Runnable {
    public final ServiceConnectionListener owner;
    public final ComponentName componentName;

    public ServiceBindRunnable(ServiceConnectionListener owner, ComponentName componentName) {
        this.owner = owner;
        this.componentName = componentName;
    }

    @Override
    public final void run() {
        // The client is read from the owner when the task runs, not when the task is built.
        MeasurementServiceClient.onServiceDisconnected(this.owner.client, this.componentName);
    }
}
