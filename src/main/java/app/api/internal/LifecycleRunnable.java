package app.api.internal;

import com.google.android.gms.common.api.internal.LifecycleCallback;

/**
 * Replays the owner's current lifecycle state to a newly added callback.
 */
public final class LifecycleRunnable implements Runnable {

    public final LifecycleCallback callback;

    public final String tag;

    public final SupportLifecycleFragment owner;

    public LifecycleRunnable(SupportLifecycleFragment fragment, LifecycleCallback connection, String tag) {
        this.owner = fragment;
        this.callback = connection;
        this.tag = tag;
    }

    @Override
    public final void run() {
        SupportLifecycleFragment fragment = this.owner;
        // Events are replayed in lifecycle order up to the owner's current state. An owner at 5
        // replays the full create, start, resume, stop, destroy sequence. The saved bundle is
        // looked up by this callback's tag.
        if (SupportLifecycleFragment.getState(fragment) > 0) {
            callback.onCreate(SupportLifecycleFragment.getSavedBundle(fragment) != null ? SupportLifecycleFragment.getSavedBundle(fragment).getBundle(tag) : null);
        }
        if (SupportLifecycleFragment.getState(fragment) >= 2) {
            callback.onStart();
        }
        if (SupportLifecycleFragment.getState(fragment) >= 3) {
            callback.onResume();
        }
        if (SupportLifecycleFragment.getState(fragment) >= 4) {
            callback.onStop();
        }
        if (SupportLifecycleFragment.getState(fragment) >= 5) {
            callback.onDestroy();
        }
    }
}
