package app.analytics2;

/**
 * Keeps one error or warning record in the health monitor, on the worker thread.
 */
public final class ErrorLogRunnable implements Runnable {
    public final AnalyticsLogger logger;
    public final int level;
    public final String message;
    public final Object arg;
    public final Object arg2;
    public final Object arg3;

    public ErrorLogRunnable(AnalyticsLogger logger, int level, String message, Object arg, Object arg2, Object arg3) {
        this.logger = logger;
        this.level = level;
        this.message = message;
        this.arg = arg;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void run() {
        MeasurementPreferences storage = logger.module.getStorage();
        if (!storage.isInitialized() || storage.healthMonitorPreference == null) {
            return;
        }
        // The record is the priority and the masked message, at most 1024 characters.
        String record = level + ":" + AnalyticsLogger.formatMessage(true, message, arg, arg2, arg3);
        if (record.length() > 1024) {
            record = record.substring(0, 1024);
        }
        storage.healthMonitorPreference.record(record);
    }
}
