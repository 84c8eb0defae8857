/*
 * Handles messages for an EventHandler held only through a weak reference, so this listener does
 * not keep the handler alive. Once the handler is collected, messages are ignored.
 */
package app.ads;

import java.lang.ref.WeakReference;
import java.util.Map;
import ads.client.AdServiceRegistry;

public final class WeakEventListener implements GmsgHandler {
    public final WeakReference listenerRef;

    public WeakEventListener(EventHandler handler, EventContext eventContext) {
        this.listenerRef = new WeakReference(handler);
    }

    @Override // GmsgHandler
    public final void handle(Object source, Map params) {
        EventHandler handler = (EventHandler)this.listenerRef.get();
        if (handler == null) {
            return;
        } else {
            // Only the "_ac" event name triggers tracking: a click every time, plus an impression
            // when the registry flag is on.
            if ("_ac".equals((String) params.get("eventName"))) {
                EventHandler.getClickTracker(handler).onAdClicked();
                if ((Boolean)AdServiceRegistry.getInstance().get(AdFlags.CLICK_IMPRESSION_TRACKING)) {
                    EventHandler.getImpressionTracker(handler).onImpression();
                }
            }

        }
    }
}
