package app.ads;

import java.util.HashMap;
import java.util.Map;

/**
 * The JavaScript engine's replies still awaited, each under the id that its request carried
 * (ActiveViewUpdater2). As the "/result" gmsg handler it hands a reply to the callback waiting on
 * the reply's "id" and forgets that callback; a reply that nothing waits for is dropped.
 */
public final class ReplyCallbacks implements GmsgHandler {
    public final Map<String, GmsgHandler> waiting = new HashMap<>();

    public final synchronized void register(String id, GmsgHandler callback) {
        waiting.put(id, callback);
    }

    @Override
    public final void handle(Object source, Map reply) {
        GmsgHandler callback;
        synchronized (this) {
            callback = waiting.remove(reply.get("id"));
        }
        if (callback == null) {
            AdLog.warn("No callback waits for the engine's reply " + reply.get("id") + ".");
            return;
        }
        callback.handle(source, reply);
    }
}
