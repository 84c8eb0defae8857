/*
 * Callback that holds a listener source and a callback handler; onValue casts each incoming value
 * to EventData and does nothing further in this code.
 */
package app.ads;

public final class ListenerConsumer2 implements ValueCallback3 {
    public final ListenerSource source;
    public final CallbackHandler handler;

    public ListenerConsumer2(ListenerSource listenerSource, CallbackHandler callbackHandler) {
        this.source = listenerSource;
        this.handler = callbackHandler;
    }

    @Override
    public final void onValue(Object obj) {
        EventData eventData = (EventData) obj;
    }
}
