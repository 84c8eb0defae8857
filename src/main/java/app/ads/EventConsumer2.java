/*
 * Callback that holds a listener source; onValue casts each value to EventData and throws
 * ClassCastException for any other type.
 */
package app.ads;

public final class EventConsumer2 implements ValueCallback3 {
    public final ListenerSource source;

    public EventConsumer2(ListenerSource listenerSource, long j, int i) {
        this.source = listenerSource;
    }

    @Override
    public final void onValue(Object obj) {
        EventData eventData = (EventData) obj;
    }
}
