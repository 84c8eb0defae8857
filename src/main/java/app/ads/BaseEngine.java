package app.ads;

/**
 * A JavaScript engine as its loader sees it: the messages its scripts send reach the handler
 * registered under their name.
 */
public interface BaseEngine {
    void registerHandler(String name, GmsgHandler handler);
}
