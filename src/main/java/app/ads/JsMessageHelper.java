package app.ads;

import java.util.Map;

import org.json.JSONObject;

/**
 * How a {@link JsMessenger} that is also a {@link JsHost} turns its messages into scripts: a map
 * goes as its JSON, JSON goes as its text, and a text message or a function call runs the named
 * script function with the message as its argument.
 */
public final class JsMessageHelper {
    private JsMessageHelper() {
    }

    public static void sendMapMessage(JsMessenger messenger, String name, Map map) {
        messenger.sendJsonMessage(name, new JSONObject(map));
    }

    public static void sendJsonMessage(JsMessenger messenger, String name, JSONObject json) {
        messenger.sendStringMessage(name, json.toString());
    }

    public static void callFunction(JsHost host, String name, JSONObject json) {
        host.runScript(name + "(" + json + ");");
    }

    public static void sendStringMessage(JsHost host, String name, String message) {
        host.runScript(name + "(" + JSONObject.quote(message) + ");");
    }
}
