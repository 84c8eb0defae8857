package app.ads;

import android.content.Context;

/** Tells a {@link LifecycleListener2} that the ad's host was resumed (see {@link LifecycleDispatcher}). */
public final class ResumeEvent implements ListenerHub.Action {
    public final Context context;

    public ResumeEvent(Context context) {
        this.context = context;
    }

    @Override
    public final void call(Object listener) {
        ((LifecycleListener2) listener).onResume(this.context);
    }
}
