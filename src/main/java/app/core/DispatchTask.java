/*
 * Parses one web message as JSON and fans it out to every handler, each on the executor that
 * handler provides.
 */
package app.core;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses a web message's JSON and hands it to each handler on the handler's own executor.
 */
public final class DispatchTask implements Runnable {
    public final String name;
    public final String message;
    public final JsMessageHandler[] handlers;

    public DispatchTask(String name, String message, JsMessageHandler... handlers) {
        this.name = name;
        this.message = message;
        this.handlers = handlers;
    }

    @Override
    public void run() {
        final JSONObject data;
        // Invalid JSON is logged with the message name and no handler is called.
        try {
            data = new JSONObject(message);
        } catch (JSONException e) {
            Log.w("MessageDispatcher", "Invalid message for " + name, e);
            return;
        }
        for (final JsMessageHandler handler : handlers) {
            // Every handler receives the same JSONObject instance, possibly on different threads,
            // and run returns without waiting for them.
            handler.getExecutor().execute(() -> handler.handleMessage(name, data));
        }
    }
}
