package app.ads;

import android.content.Context;

/** Tells a {@link LifecycleListener2} that the ad's host was destroyed (see {@link LifecycleDispatcher}). */
public final class DestroyEvent implements ListenerHub.Action {
    public final Context context;

    public DestroyEvent(Context context) {
        this.context = context;
    }

    @Override
    public final void call(Object listener) {
        ((LifecycleListener2) listener).onDestroy(this.context);
    }
}
