/*
 * Brings a late-registered callback up to its fragment's lifecycle stage by calling the lifecycle
 * methods in order. The state is read when the runnable runs, not when it was posted.
 */
package app.api.internal;

import com.google.android.gms.common.api.internal.LifecycleCallback;

/**
 * Replays the owner's current lifecycle state to a newly added callback.
 */
public final class LifecycleRunnable implements Runnable {

    public final LifecycleCallback callback;

    public final String tag;

    public final LifecycleFragment2 owner;

    public LifecycleRunnable(LifecycleFragment2 fragment, LifecycleCallback connection, String tag) {
        this.owner = fragment;
        this.callback = connection;
        this.tag = tag;
    }

    @Override
    public final void run() {
        LifecycleFragment2 fragment = this.owner;
        // Each check rereads the state. Example: state 3 gives onCreate, onStart and onResume,
        // while state 5 runs all five, ending with onStop and onDestroy.
        if (LifecycleFragment2.getState(fragment) > 0) {
            // The callback gets the nested Bundle saved under its tag, or null.
            callback.onCreate(LifecycleFragment2.getSavedBundle(fragment) != null ? LifecycleFragment2.getSavedBundle(fragment).getBundle(tag) : null);
        }
        if (LifecycleFragment2.getState(fragment) >= 2) {
            callback.onStart();
        }
        if (LifecycleFragment2.getState(fragment) >= 3) {
            callback.onResume();
        }
        if (LifecycleFragment2.getState(fragment) >= 4) {
            callback.onStop();
        }
        if (LifecycleFragment2.getState(fragment) >= 5) {
            callback.onDestroy();
        }
    }
}
