package app.analytics;

import java.io.IOException;

/**
 * A first-in, first-out queue of string events.
 */
public interface EventQueue {
    void add(String event) throws IOException;

    /** The oldest event, or null when the queue is empty. */
    String peek() throws IOException;

    /** Removes the oldest event. */
    void remove() throws IOException;
}
