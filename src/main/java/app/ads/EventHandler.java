package app.ads;

import ads.client.AdClickListener;

/**
 * Where an ad's click and impression events are reported: WeakEventListener hands the creative's
 * click event ("_ac") to the click tracker and, with click impression tracking on, the impression
 * to the impression tracker.
 */
public final class EventHandler {
    public final AdClickListener clickTracker;
    public final ImpressionListener impressionTracker;

    public EventHandler(AdClickListener clickTracker, ImpressionListener impressionTracker) {
        this.clickTracker = clickTracker;
        this.impressionTracker = impressionTracker;
    }

    public static AdClickListener getClickTracker(EventHandler handler) {
        return handler.clickTracker;
    }

    public static ImpressionListener getImpressionTracker(EventHandler handler) {
        return handler.impressionTracker;
    }
}
