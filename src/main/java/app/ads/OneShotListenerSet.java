/*
 * notifyOnce dispatches onReady to the ReadyListeners only on its first completed call; the flag
 * is set after dispatch, under synchronization.
 */
package app.ads;

import java.util.Set;

public final class OneShotListenerSet extends ListenerHub {
    public boolean notified = false;

    public OneShotListenerSet(Set set) {
        super(set);
    }

    public final synchronized void notifyOnce() {
        if (!this.notified) {
            dispatch(listener -> ((ReadyListener) listener).onReady());
            this.notified = true;
        }
    }
}
