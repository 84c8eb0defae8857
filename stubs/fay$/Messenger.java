// Stand-in for the UI engine's binary messenger (the engine is not served by any registry):
// it routes a method call to the handler set on its channel's name and collects the answer.
package fay$;

import java.util.HashMap;
import java.util.Map;

public class Messenger {
    private final Map<String, qh_2.YB9_2> handlers = new HashMap<>();

    void setHandler(String channel, qh_2.YB9_2 handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** Delivers {@code call} on {@code channel}; a channel without a handler answers not implemented. */
    public Reply send(String channel, C_2 call) {
        Reply reply = new Reply();
        qh_2.YB9_2 handler = handlers.get(channel);
        if (handler == null) {
            reply.YB9();
        } else {
            handler.onMethodCall(call, reply);
        }
        return reply;
    }
}
