package app.ads;

public interface SignalLogger {

    void logDebug(LoggedTask context, String message);

    void logInfo(LoggedTask context, String message);

    void logWarning(LoggedTask context, String message);

    void logError(LoggedTask context, String message, Throwable tr);

}  // END INTERFACE
