package signin;

import android.content.Context;

/**
 * The app's sign-in as this process knows it; a reset forgets the stored sign-in state.
 */
public final class EventTracker {
    public final EventBridge store;

    public EventTracker(EventBridge store) {
        this.store = store;
    }

    public static EventTracker getInstance(Context context) {
        return new EventTracker(EventBridge.getInstance(context));
    }

    public void reset() {
        store.clear();
    }
}
