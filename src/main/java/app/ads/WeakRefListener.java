/*
 * Handles an event message by refreshing the controller of an EventOwner held only through a weak
 * reference, and, when the flag is on, also dispatching its handler. Once the owner has been
 * collected, events are ignored.
 */
package app.ads;

import java.lang.ref.WeakReference;
import java.util.Map;
import ads.client.AdServiceRegistry;

public final class WeakRefListener implements GmsgHandler {
    public final WeakReference listenerRef;

    public WeakRefListener(EventOwner eventOwner, EventKey dispatchPlan) {
        this.listenerRef = new WeakReference<>(eventOwner);
    }

    @Override
    public final void handle(Object target, Map map) {
        EventOwner owner = (EventOwner) this.listenerRef.get();
        if (owner == null) {
            return;
        }
        EventOwner.getController(owner).refresh();
        if (((Boolean)
                        AdServiceRegistry.getInstance().get(FeatureFlags3.refreshHandlerOnEvent))
                .booleanValue()) {
            EventOwner.getHandler(owner).dispatch();
        }
    }
}
