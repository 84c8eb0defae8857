package app.ads;

import java.util.Map;

/** Handles one gmsg message that the ad creative sends, with the message's parameters. */
public interface GmsgHandler {
    void handle(Object source, Map params);
}
