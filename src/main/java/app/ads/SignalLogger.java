/*
 * Logging contract with four levels, each keyed by a TaskKey; only the error level carries a
 * Throwable.
 */
package app.ads;

public interface SignalLogger {

    void logDebug(TaskKey context, String message);

    void logInfo(TaskKey context, String message);

    void logWarning(TaskKey context, String message);

    void logError(TaskKey context, String message, Throwable tr);

}  // END INTERFACE
