/*
 * Contract for handlers that receive typed JSON messages and expose an executor.
 */
package app.core;

import java.util.concurrent.Executor;

import org.json.JSONObject;

public interface JsMessageHandler {
    boolean handleMessage(String type, JSONObject data);

    Executor getExecutor();
}
