package app.ads;

import java.util.Map;

import org.json.JSONObject;

/**
 * Sends messages into a JavaScript engine's scripts, each to the script function of the given name.
 */
public interface JsMessenger {
    void sendMapMessage(String name, Map map);

    void sendJsonMessage(String name, JSONObject json);

    void callFunction(String name, JSONObject json);

    void sendStringMessage(String name, String message);
}
