package analytics;

/**
 * A piece of work that is run to completion when asked.
 */
public interface Completer {
    void complete();
}
