/*
 * Receiver for named events with JSON data, failure strings and two-string messages.
 */
package app.ads;

import org.json.JSONObject;

public interface EventSink {
    public void onEvent(String event, JSONObject data);
    public void onFailure(String userData);
    public void onMessage(String user, String message);
}
