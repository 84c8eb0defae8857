package app.ads;

import java.util.Map;

/**
 * The events an ad host sends to its creative's JavaScript as its state changes (precache
 * progress, video commands, active-view updates), each a name with its parameters.
 */
public interface Lifecycle {
    void dispatchEvent(String event, Map params);
}
