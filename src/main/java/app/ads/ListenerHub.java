package app.ads;

import java.util.LinkedHashSet;
import java.util.Set;

/** A set of listeners that an action is dispatched to, one listener after another. */
public class ListenerHub {
    /** What a dispatch does with each listener. */
    public interface Action {
        void call(Object listener);
    }

    public static final ListenerHub APP_LISTENERS = new ListenerHub(java.util.Collections.synchronizedSet(new LinkedHashSet()));

    public final Set listeners;

    public ListenerHub(Set set) {
        this.listeners = set;
    }

    /** The process-wide hub of the app's ad event listeners (FirebaseAnalyticsBridge.addEventListener). */
    public static ListenerHub getInstance(android.content.Context context) {
        return APP_LISTENERS;
    }

    /** Runs the action on a copy of the set, so a listener may add or remove listeners. */
    public final void dispatch(Action action) {
        Object[] current;
        synchronized (listeners) {
            current = new LinkedHashSet(listeners).toArray();
        }
        for (Object listener : current) {
            action.call(listener);
        }
    }
}
