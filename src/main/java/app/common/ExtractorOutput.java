package app.common;

import android.util.Log;

/**
 * A result that a ServiceClient delivers once on its handler. It waits in the client's list of
 * pending callbacks until delivered; disconnecting cancels it, and a cancelled one only finishes.
 */
public abstract class ExtractorOutput {
    public final ServiceClient owner;
    public Object listener;
    public boolean used;

    public ExtractorOutput(ServiceClient owner, Object listener) {
        this.owner = owner;
        this.listener = listener;
        synchronized (ServiceClient.getSyncBuffer(owner)) {
            ServiceClient.getSyncBuffer(owner).add(this);
        }
    }

    public abstract void onSuccess(Object listener);

    public abstract void onFinished();

    public final void deliver() {
        Object current;
        synchronized (this) {
            current = listener;
            if (used) {
                Log.w("GmsClient", "Callback proxy " + this + " being reused. This is not safe.");
            }
        }
        if (current != null) {
            onSuccess(current);
        } else {
            onFinished();
        }
        synchronized (this) {
            used = true;
        }
        unregister();
    }

    public final void cancel() {
        synchronized (this) {
            listener = null;
        }
    }

    public final void unregister() {
        cancel();
        synchronized (ServiceClient.getSyncBuffer(owner)) {
            ServiceClient.getSyncBuffer(owner).remove(this);
        }
    }
}
