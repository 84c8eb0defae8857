/*
 * Provider that returns the held slot holder's ad config, read again on every get.
 */
package app.ads;

public final class ValueProvider implements Provider3 {
    public final AdSlotHolder source;

    public ValueProvider(AdSlotHolder adSlotHolder) {
        source = adSlotHolder;
    }

    @Override
    public final Object get() {
        return source.getAdConfig();
    }
}
