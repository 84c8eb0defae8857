/*
 * Runnable that, on each run, passes the held map to target's dispatchEvent under the event name
 * onGcacheInfoEvent.
 */
package app.ads;

import java.util.Map;

public final class GcacheInfoDispatcher implements Runnable {
    public final ActivityAdHost target;
    public final Map eventInfo;

    public GcacheInfoDispatcher(ActivityAdHost target, Map eventInfo) {
        this.target = target;
        this.eventInfo = eventInfo;
    }

    @Override
    public final void run() {
        Lifecycle target = this.target;
        Map map = this.eventInfo;
        int i = GcacheState.counter;
        target.dispatchEvent("onGcacheInfoEvent", map);
    }
}
