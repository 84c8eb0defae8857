package app.ads;

/**
 * The side of a JavaScript engine that runs scripts and holds the handlers of the messages its
 * scripts send, by message name.
 */
public interface JsHost {
    void runScript(String script);

    void addHandler(String name, GmsgHandler handler);

    void removeHandler(String name, GmsgHandler handler);
}
