/*
 * Static factory that builds a new NativeViewTracker from four listener hubs and a value cache on
 * each call.
 */
package app.ads;

public final class RendererFactory implements Provider3 {
    public static NativeViewTracker create(ClickListenerHub clickHub, ImpressionListenerHub impressionHub, ViewabilityListenerHub viewabilityHub, AdLoadListenerHub loadHub, ValueCache values) {
        return new NativeViewTracker(clickHub, impressionHub, viewabilityHub, loadHub, values);
    }
}
