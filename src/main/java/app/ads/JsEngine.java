/*
 * Contract for a JavaScript engine: loading and evaluating script, messaging, readiness, listener
 * and teardown.
 */
package app.ads;

public interface JsEngine extends BaseEngine {
    EventHandlerRegistry getSettings();

    void postMessage(String str);

    boolean isReady();

    void evaluateJs(String str);

    void loadScript(String str);

    void setListener(JsEngineListener jsEngineListener);

    void destroy();
}
