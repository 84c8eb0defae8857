package app.ads;

import android.content.Context;

/** Tells a {@link LifecycleListener2} that the ad's host was paused (see {@link LifecycleDispatcher}). */
public final class CreateEvent implements ListenerHub.Action {
    public final Context context;

    public CreateEvent(Context context) {
        this.context = context;
    }

    @Override
    public final void call(Object listener) {
        ((LifecycleListener2) listener).onPause(this.context);
    }
}
